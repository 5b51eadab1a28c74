/*
 * Keeps login-related settings as properties stored through smartKey under the "login_cache"
 * config. The values include filter choices, VIP offer state and notification timing. The helper
 * methods read these values to decide whether to show a discount page or a notification prompt,
 * and resetVipFilter clears the filter choices along with AccountStore's travel flag.
 */
package com.selravo.core.cache

import cn.vove7.smartkey.BaseConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.key.smartKey
import com.selravo.core.account.AccountStore

/**
 * 登录相关的 SmartKey 缓存
 */
@Config(implCls = MmkvSettingsImpl::class, name = "login_cache")
object LoginCache : BaseConfig {

    var contactSortByMode by smartKey(0)
    var maxBrowseCount by smartKey(0)
    var startMatchCount by smartKey(0)
    var startMatchNextTime by smartKey(0L)

    @Deprecated("\u5b57\u6bb5\u5e9f\u5f03")
    var selectLocationMode by smartKey(0)

    @Deprecated("\u5b57\u6bb5\u5e9f\u5f03")
    var selectLat by smartKey("")
    @Deprecated("\u5b57\u6bb5\u5e9f\u5f03")
    var selectLon by smartKey("")

    @Deprecated("\u5b57\u6bb5\u5e9f\u5f03")
    var selectLocation by smartKey("")

    /** 照片是否通过验证 */
    var photoVerified by smartKey(false)

    var selectLastOnline by smartKey(0)
    var selectIntention by smartKey("")
    var selectInterests by smartKey("")
    var selectInterests1 by smartKey("")
    var selectEthnicity by smartKey("")
    var selectBodyType by smartKey("")
    var selectMinHeight by smartKey("")
    var selectMaxHeight by smartKey("")

    var boostStatus by smartKey("")

    // vip优惠页面相关
    var vipSave by smartKey(false)
    var lastVipSavePageTime by smartKey(0L)
    /**
     * This is a plain field rather than a smartKey, so it starts as false again each time the
     * process starts.
     */
    var hasSubsOfferId = false

    var firstTakeVerificationPhoto by smartKey(true)

    var selectedAddress by smartKey("")

    var refreshToken by smartKey("")

    /** 已查看过的点赞我的用户，逗号分隔 */
    private var likeMeLookUsers by smartKey("")
    var showNotificationSetting by smartKey(false)
    var lastShowNotificationSettingTime by smartKey(0L)

    /**
     * The getter splits the stored string on commas, so an empty stored string yields a set
     * holding one empty string.
     */
    var viewedLikeMeUsers: HashSet<String>
    get() = likeMeLookUsers.split(",").toList().toHashSet()
    set(value) {
        // The order follows the HashSet's iteration order, not the order of insertion.
        likeMeLookUsers = value.joinToString(",")
    }

    fun checkShowDiscountVipPage() = vipSave && lastVipSavePageTime == 0L && hasSubsOfferId

    fun showNextNotificationSetting(): Boolean {
        val nowTime = lastShowNotificationSettingTime
        val dateTime = System.currentTimeMillis()
        // For example, a stored 1000 with a current time of 2000 gives true, while a stored 0
        // always gives false.
        return nowTime > 0 && dateTime > nowTime
    }

    /**
     * This does not reset selectInterests1 or the string location fields.
     */
    fun resetVipFilter() {
        selectLocationMode = 0
        AccountStore.inTravel = 0
        selectLastOnline = 0
        selectIntention = ""
        selectInterests = ""
        selectEthnicity = ""
        selectBodyType = ""
        selectMinHeight = ""
        selectMaxHeight = ""
    }

}
