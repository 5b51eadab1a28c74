package com.selravo.business.main.viewmodel

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.getAge
import com.selravo.common.getStringEx
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.res.getAvatarColorPlaceholder

class AccountViewModel: BaseViewModel() {
    /** 大头像uri */
    val avatarUri = MutableLiveData<Uri>()

    /** 大头像占位图 */
    val avatarPlaceholder = IntLiveData()

    /** 用户名 */
    val title = MutableLiveData<String>()

    /** 用户信息 */
    val userInfo = MutableLiveData<CharSequence>()

    /** 照片认证是否已通过 */
    val photoVerified = BooleanLiveData()

    /** 照片认证状态文言 */
    val photoState = StringLiveData()

    /** 会员状态文言 */
    val vipState = StringLiveData()

    /** 会员状态背景 */
    val vipStateBg = IntLiveData()

    /** 未设置认证方式 */
    val photoVerifyMethodNotSet = BooleanLiveData()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        refresh()
    }

    fun refresh() {
        avatarUri.value = AccountStore.bigAvatarUri
        avatarPlaceholder.value = AccountStore.gender.getAvatarColorPlaceholder()
        title.value = AccountStore.username
        val userInfoBuilder = SpannableStringBuilder()
        userInfoBuilder.append(AccountStore.username)
        if (AccountStore.age != 0) {
            userInfoBuilder.append(", ")
            userInfoBuilder.append(AccountStore.age.toString())
        } else if (AccountStore.birthday.isNotEmpty()) {
            userInfoBuilder.append(", ")
            userInfoBuilder.append(AccountStore.birthday.getAge().toString())
        }
        userInfo.value = SpannedString(userInfoBuilder)
        val photoVerifyStatus = AccountStore.photoVerifiedStatus
        val photoVerifyStatusResId = PhotoVerifyStatus.values().firstOrNull { it.type == photoVerifyStatus }?.resId ?: PhotoVerifyStatus.VerifyStatusWaitingVerify.resId
        photoVerified.value = AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerified.type
        photoState.value = getStringEx(photoVerifyStatusResId)
        when(AccountStore.membership) {
            1 -> {
                vipState.value = getStringEx(R.string.pay_vip)
                vipStateBg.value = R.drawable.busi_bg_vip_card
            }
            2 -> {
                vipState.value = getStringEx(R.string.pay_svip)
                vipStateBg.value = R.drawable.busi_bg_svip_card
            }
            else -> {
                vipState.value = ""
                vipStateBg.value = 0
            }
        }
    }
}
