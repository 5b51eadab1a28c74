/*
 * Runs two account actions through dialogRequest and copies their results into AccountStore.
 * Claiming free VIP fires upgradeVip and an UpgradeVipEvent when the returned membership is
 * positive. Email verification shows a sent toast.
 */
package com.selravo.business.account.viewmodel

import com.selravo.R
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.common.getStringEx
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class TaskViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val upgradeVip = Single2LiveEvent()

    fun getFreeVip() {
        dialogRequest({
            repository.getFreeVip()
        }, {
            val membership = it.optInt("membership")
            // A missing or zero membership leaves the store unchanged and fires no events.
            if (membership > 0) {
                upgradeVip.call()
                postEvent(UpgradeVipEvent())
                AccountStore.membership = membership
            }
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun emailVerify() {
        dialogRequest({
            repository.emailVerify()
        }, {
            // emailVerified is set only when ret is 1, yet the toast below shows on every success.
            if (it.optInt("ret") == 1) {
                AccountStore.emailVerified = 1
            }
            showToast(getStringEx(R.string.user_email_has_sent), R.drawable.pop_icon_tips)
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

}
