/*
 * Holds app-wide persisted values as a singleton whose properties are read and written through
 * smartKey delegates, stored under the "app_cache" config with MmkvSettingsImpl. Each property
 * yields its given default until assigned. Two lazy values are derived once per process from
 * stored keys, writing a value back when it is missing so later launches reuse it.
 */
package com.selravo.core.cache

import cn.vove7.smartkey.BaseConfig
import cn.vove7.smartkey.annotation.Config
import cn.vove7.smartkey.key.smartKey
import com.selravo.common.GlobalContext
import com.selravo.common.ext.appFirstInstallTime
import com.selravo.core.model.DeepLinkMatchModel
import java.util.UUID

@Config(implCls = MmkvSettingsImpl::class, name = "app_cache")
object AppCache : BaseConfig {
    var blocked by smartKey(false)
    var isMocked by smartKey(false)

    var latitude by smartKey("")

    var longitude by smartKey("")

    var lastLocationTime by smartKey(0L)

    var firstSendEmailDate by smartKey(0L)

    var sendEmailCount by smartKey<Int>(0)

    var nonOrganicInstallInfo by smartKey("")

    // 注册用户 id 注册前为 ""
    var installRegisterUserId by smartKey("")

    // 安装信息上传的用户 id
    var uploadedInstallInfoUserId by smartKey("")

    var distanceConverter by smartKey<Int>(0)

    var shownFirstDisLikeDialogTips by smartKey(false)

    var shownFirstLikeDialogTips by smartKey(false)

    var loginToken by smartKey("")

    var deviceToken by smartKey("")

    var loginTokenFromName: String by smartKey("")

    var recallTipsEnable by smartKey(true)

    var sessionId by smartKey("")

    var installDate: Long by smartKey(0L)

    var matchRateUsCount: Int by smartKey<Int>(0)

    var firstShowRateUsTime: Long by smartKey(0L)

    var lastShowRateUsTime: Long by smartKey(0L)

    @Deprecated("use linkMatch")
    var linkUrlJsonInfo by smartKey("")

    /**
     * Defaults to null until a match model is assigned.
     */
    var linkMatch: DeepLinkMatchModel? by smartKey<DeepLinkMatchModel?>(null)

    var showRateUs by smartKey(true)

    /**
     * When installDate is still 0, it is filled from the context's first-install time and saved,
     * so later launches read the stored value.
     */
    val appInstallDate by lazy {
        if (installDate == 0L) {
            installDate = GlobalContext.instance.appFirstInstallTime
        }
        installDate
    }

    /**
     * Blank sessionId gets a random UUID that is saved, so this id persists across restarts.
     */
    val appInstallId by lazy {
        if (sessionId.isBlank()) {
            sessionId = UUID.randomUUID().toString()
        }
        sessionId
    }

    var googleToken by smartKey("")
    var googleTokenLastUpdateTime by smartKey(0L)

    /**
     * Clears only the Google token timestamp; googleToken and loginToken keep their stored values.
     */
    fun logout() {
        googleTokenLastUpdateTime = 0L
    }

    var lastShowRateUsDialogTime by smartKey(0L)

    var lastUserId by smartKey("")

    /**
     * Holds -1 until a login method is saved.
     */
    var lastLoginMethod by smartKey(-1)
    var lastLoginEmail by smartKey("")

    var latestRawReferrer by smartKey("")
}
