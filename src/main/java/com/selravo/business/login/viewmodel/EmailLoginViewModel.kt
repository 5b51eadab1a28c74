/*
 * Runs a two-step email login: the first continue sends a code to the entered email, and a later
 * continue or a completed code entry submits that code. Each successful send records the email and
 * an expiry time in seconds, then starts a resend countdown. Sending to the same email again
 * resumes the remaining time rather than restarting it. The listener copies typed code into
 * inputCode and toggles continueEnabled. A successful login saves the email in AppCache and fires
 * emailLoginSuccess, while errors go to a toast or, when AppCache reports a block, to blockedTips.
 */
package com.selravo.business.login.viewmodel

import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.business.login.view.OnCodeChangeListener
import com.selravo.common.getStringEx
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.md5
import com.selravo.common.http.ApiError
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountMapper
import com.selravo.core.cache.AppCache
import com.selravo.repository.RemoteRepository

class EmailLoginViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val applyConstraintSet = MutableLiveData<ConstraintSet>()
    val email = StringLiveData()//登录邮箱
    val sentEmail = StringLiveData()//已发验证码的邮箱
    val emailLoginMessage = MutableLiveData<CharSequence>()
    val emailLoginTips = MutableLiveData<CharSequence>()
    val showKeyBoard = IntLiveData(0)
    val reSendTimeText = StringLiveData()
    val reSendCodeEnabled = BooleanLiveData(false)
    val continueEnabled = BooleanLiveData(false)
    val emailShowError = BooleanLiveData(false)
    val resetInoutCode = BooleanLiveData(false)
    val emailLoginSuccess = Single2LiveEvent()
    val blockedTips = SingleLiveEvent<String>()//被封号提示
    private val lastSentEmailCodeAndTime = StringLiveData() //上次发送验证码的邮箱和时间戳

    companion object {
        // Resend cooldown in seconds, used both for the stored expiry and as the countdown length.
        private const val MAX_RESEND_TIME = 120L
    }

    private var countDownTimer: CountDownTimer? = null
    private val inputCode = StringLiveData()

    init {
        //填充上次登录的邮箱
        email.value = AppCache.lastLoginEmail
    }

    /**
     * A blank sentEmail means no code is pending, so the first press sends one. After that, the
     * press submits only a code of exactly six characters and otherwise does nothing.
     */
    fun clickContinue() {
        if (sentEmail.value.isBlank()) {
            sendCode()
        } else {
            inputCode.value?.let {
                if (it.length == 6) {
                    //用户手动输入验证码登录
                    submitCode(it)
                }
            }

        }
    }

    /**
     * Clearing sentEmail makes the next clickContinue send again. lastSentEmailCodeAndTime is
     * kept, so a resend to the same email resumes the remaining time.
     */
    fun editEmail() {
        resetInoutCode.value = false
        sentEmail.value = ""
        inputCode.value = ""
        continueEnabled.value = true
        countDownTimer?.cancel()
    }

    fun sendCode() {
        // Captured before the request so the callbacks store the email that was actually sent,
        // even if the field changes meanwhile.
        val email = email.value
        dialogRequest({ repository.emailCodeRequest(email) }, {
            sentEmail.value = email
            lastSentEmailCodeAndTime.value =
                "$email=${System.currentTimeMillis() / 1000 + MAX_RESEND_TIME}"
            startTimer()
        }, {
            // Error code 124 takes the same path as success: the email is marked as sent and the
            // countdown starts.
            if (it.code == 124) {
                sentEmail.value = email
                lastSentEmailCodeAndTime.value =
                    "$email=${System.currentTimeMillis() / 1000 + MAX_RESEND_TIME}"
                startTimer()
            } else {
                errorHandle(it)
            }
        })
    }


    /**
     * onChange keeps the code for clickContinue and enables continue only at six characters;
     * onComplete submits at once.
     */
    val onCodeChangeListener = object : OnCodeChangeListener {
        override fun onChange(code: String) {
            inputCode.value = code
            continueEnabled.value = (code.length == 6)
        }

        override fun onComplete(code: String) {
            submitCode(code)
        }
    }

    private fun startTimer() {
        inputCode.value = ""
        continueEnabled.value = false
        reSendCodeEnabled.value = false

        // With nothing recorded, these defaults make interval negative, which forces the full
        // cooldown.
        var sentTime = 0L
        var emailChange = ""

        if (lastSentEmailCodeAndTime.value.isNotEmpty()) {
            val lastEmailAndTimeArr = lastSentEmailCodeAndTime.value.split("=")
            emailChange = lastEmailAndTimeArr[0]
            sentTime = lastEmailAndTimeArr[1].toLong()
        }


        // Seconds left until the stored expiry; an expiry of 1120 at second 1050 gives 70, so the
        // countdown resumes at 70 s instead of 120.
        var interval = sentTime - System.currentTimeMillis() / 1000

        if (sentEmail.value != emailChange || interval <= 0) {
            //邮箱变了重新计时 或者时间已过那么就从120开始倒计时
            interval = MAX_RESEND_TIME
        }
        //开启一个验证码发送时间间隔倒计时,时间间隔默认为120秒,如邮箱变了或者时间已过则重新倒计时
        countDownTimer?.cancel()

        // One tick per second; the preceding cancel keeps only one timer writing reSendTimeText.
        countDownTimer = object : CountDownTimer(interval * 1000, 1000) {
            override fun onFinish() {
                reSendCodeEnabled.value = true
                reSendTimeText.value = getStringEx(R.string.login_resend_code)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds 1 because the division truncates, so 119500 ms shows 120s rather than 119s.
                reSendTimeText.value =
                    getStringEx(R.string.login_resend_code) + " ${(millisUntilFinished / 1000 + 1)}s"
            }
        }
        countDownTimer!!.start()
        resetInoutCode.value = true
    }

    /**
     * Uses sentEmail, not the editable email field, so the code is checked against the address it
     * was sent to.
     */
    private fun submitCode(code: String) {
        val email = sentEmail.value
        dialogRequest({ repository.emailLogin(email, code) }, {
            AppCache.lastLoginEmail = email
            AccountMapper().transform(it)
            emailLoginSuccess.call()
        }, { errorHandle(it) })
    }


    /**
     * Cancels the timer so its callbacks stop writing LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * When blocked, a blank userId gives a generic toast, while a non-blank or null userId is
     * posted to blockedTips. Otherwise the toast text comes from ErrorCode for the error code.
     */
    private fun errorHandle(it: ApiError) {
        if (AppCache.blocked) {
            if (it.userId?.isBlank() == true) {
                "".md5()
                showToast(getStringEx(R.string.oops_something_went_wrong))
            } else {
                blockedTips.value = it.userId
            }
        } else {
            showToast(ErrorCode.getErrorMessage(it.code))
        }
    }
}
