/*
 * Drives the email edit screen. getEmailVerifyStatus loads the server's email state into
 * AccountStore and userEmail, verifyEmail asks for a verification mail, and textChanged recomputes
 * the title, tip text, tip colour and button state from the typed address. sentEmail and
 * lastSentEmail hold the address of the last sent mail. textChanged is called after each of these
 * updates so the derived LiveData stay in step.
 */
package com.selravo.business.account.viewmodel

import com.selravo.R
import com.selravo.business.account.model.EmailStatus
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.checkEmail
import com.selravo.common.ext.parseObject
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class EditEmailViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val userEmail = StringLiveData(AccountStore.email)

    val emailStatus = SingleLiveEvent<EmailStatus>()

    val emailTitle = StringLiveData()
    val buttonEnabled = BooleanLiveData()
    val errorTips = StringLiveData()
    val errorTipsColor = IntLiveData()

    /**
     * Only verifyEmail sets this, so after a status load alone it stays empty while sentEmail may
     * hold the server's address; textChanged compares the two to decide whether resending is
     * allowed.
     */
    private var lastSentEmail = ""
    var sentEmail = ""

    fun getEmailVerifyStatus() {
        dialogRequest({
            repository.emailVerifyStatus()
        }, {
            val emailStatus = it.toString().parseObject(EmailStatus::class.java)
            AccountStore.email = emailStatus.email
            AccountStore.emailVerified = emailStatus.emailVerified
            AccountStore.connectEm = emailStatus.connectEmail
            userEmail.value = emailStatus.emailText
            if (emailStatus.isSend == 1) {
                sentEmail = emailStatus.emailText
            }
            textChanged()
            this.emailStatus.value = emailStatus
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun verifyEmail() {
        val mail = userEmail.value
        if (mail.isBlank()) return
        dialogRequest({
            // An address equal to the stored one only needs a verification request; a different
            // address goes through updateEmail instead.
            if (mail == AccountStore.email) {
                repository.emailVerify()
            } else {
                repository.updateEmail(mail, 1)
            }
        }, {
            // Setting both fields to the same address means textChanged then takes the sent branch
            // with lastSentEmail equal to mail, so the button is disabled.
            sentEmail = userEmail.value
            lastSentEmail = sentEmail
            textChanged()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun textChanged() {
        val mail = userEmail.value
        val isEmailCheck = mail.checkEmail()
        val isEmailVerified = AccountStore.emailVerified == 1
        val email = AccountStore.email


        // Defaults are set first, and the branches below override only what differs.
        buttonEnabled.value = true
        errorTipsColor.value = getColorEx(R.color.black_1)
        emailTitle.value = getStringEx(R.string.settings_email_edit)
        errorTips.value = getStringEx(R.string.email_tips)


        if (isEmailCheck) {
            when {

                // Branches are checked in order, so a verified stored address typed unchanged
                // shows the verified title and disables the button even when it also equals
                // sentEmail.
                mail == email && isEmailVerified -> {
                    emailTitle.value = getStringEx(R.string.settings_email_verified)
                    buttonEnabled.value = false
                }

                // 最后发送成功的
                mail == sentEmail -> {
                    errorTipsColor.value = getColorEx(R.color.red)
                    errorTips.value = getStringEx(R.string.settings_email_sent)
                    // 最后发送成功的邮箱 和用户当前邮箱相同 禁用按钮
                    buttonEnabled.value = lastSentEmail != mail
                }

                mail != email && isEmailVerified -> {
                    errorTipsColor.value = getColorEx(R.color.red)
                    errorTips.value = getStringEx(R.string.settings_email_change_format, email)
                }
            }

        } else {
            errorTipsColor.value = getColorEx(R.color.red)
            errorTips.value = getStringEx(R.string.settings_email_is_invalid)
            buttonEnabled.value = false
        }
    }

}
