/*
 * Sends a password-reset email for the typed address, allowing at most five sends per day through
 * counters kept in AppCache. resetPassword resets the counters on a new day, checks the cap and
 * the email format, then calls the repository through dialogRequest and reports the result through
 * sentEmail, blockedTips or a toast.
 */
package com.selravo.business.login.viewmodel

import com.selravo.R
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.checkEmail
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.cache.AppCache
import com.selravo.repository.RemoteRepository
import com.selravo.utils.isSameDay
import java.util.Date

class ForgotPasswordViewModel(
        private val repository: RemoteRepository
) : BaseViewModel() {

    val email = StringLiveData()
    val sentEmail = SingleLiveEvent<String>()
    val blockedTips = SingleLiveEvent<String>()

    fun resetPassword() {
        // The daily send counter starts over on a new day
        if (!Date().isSameDay(Date(AppCache.firstSendEmailDate))) {
            AppCache.firstSendEmailDate = 0
            AppCache.sendEmailCount = 0
        }
        // Five sends already counted today block a sixth before any request; the count rises only
        // on success, so failed sends don't use up the cap.
        if (AppCache.sendEmailCount >= 5) {
            showToast(getStringEx(R.string.reach_the_limit_count))
            return
        }
        val email = email.value.trim().toString()
        if (!email.checkEmail()) {
            showToast(getStringEx(R.string.email_is_invalid))
            return
        }
        dialogRequest({
            repository.forgetPassword(email)
        }, {
            AppCache.sendEmailCount++
            if (AppCache.firstSendEmailDate == 0L) {
                AppCache.firstSendEmailDate = System.currentTimeMillis()
            }
            sentEmail.value = email
        }, {
            if (AppCache.blocked && it.userId.isNotBlank()) {
                blockedTips.value = it.userId
            } else {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        })
    }
}
