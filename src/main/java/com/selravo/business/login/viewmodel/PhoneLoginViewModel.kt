/*
 * Drives an SMS verification screen. It sends a code for sign-up or phone update, counts down the
 * resend lock, then submits the six-digit code to log in, log in with a Facebook token, or update
 * the account phone. Input arrives through onCodeChangeListener, setPhoneNumber and clickContinue,
 * and screen state goes back out through the LiveData fields. init sets the update flag and token,
 * and both decide which request each send and submit makes. A blank sentPhoneNumber means no code
 * is pending, which decides whether continue sends or submits.
 */
package com.selravo.business.login.viewmodel

import android.os.CountDownTimer
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.api.enums.SmsType
import com.selravo.business.login.model.PhoneNumber
import com.selravo.business.login.view.OnCodeChangeListener
import com.selravo.common.base.BaseViewModel
import com.selravo.common.getStringEx
import com.selravo.common.http.ApiError
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.repository.RemoteRepository
import org.json.JSONObject

class PhoneLoginViewModel(private val repository: RemoteRepository) :
    BaseViewModel() {
    val updatePhoneNumber = BooleanLiveData()
    val applyConstraintSet = MutableLiveData<ConstraintSet>()
    val phoneLoginTips = MutableLiveData<CharSequence>()
    val sentPhoneNumber = StringLiveData()
    val sendSmsError = Single2LiveEvent()
    val lastPhoneNumber = MutableLiveData<PhoneNumber>()
    val showKeyBoard = IntLiveData()
    val reSendTimeText: StringLiveData = StringLiveData()
    val reSendCodeEnabled: BooleanLiveData = BooleanLiveData()

    //continue button
    val continueEnabled = BooleanLiveData()
    val resetInoutCode = BooleanLiveData()

    val searchText = StringLiveData()
    val phoneLoginSuccess = Single2LiveEvent()
    val blockedTips = SingleLiveEvent<String>()

    /**
     * Holds country code plus number, "=", then the epoch second when resend unlocks, for example
     * "15551234=1120"; startTimer splits it back apart.
     */
    private val lastSentPhoneCodeAndTime = StringLiveData()

    private val inputCode = StringLiveData()

    private var countDownTimer: CountDownTimer? = null

    private var facebookToken = ""

    /**
     * Every edit updates inputCode, but onComplete submits the given code directly without
     * checking its length.
     */
    val onCodeChangeListener: OnCodeChangeListener = object : OnCodeChangeListener {
        override fun onChange(code: String) {
            inputCode.value = code
            // Continue is enabled only at exactly six characters.
            continueEnabled.value = code.length == 6
        }

        override fun onComplete(code: String) {
            submitCode(code)
        }
    }

    fun setPhoneNumber(fromGoogle: Boolean, phoneNumber: PhoneNumber?) {
        if (null != phoneNumber) {
            lastPhoneNumber.value = phoneNumber
        }
        if (fromGoogle) {
            showKeyBoard.setValue(100)
        }
    }

    fun init(fToken: String, update: Boolean) {
        facebookToken = fToken
        updatePhoneNumber.value = update
    }

    /**
     * click on continue button, need to send code or submit the code
     */
    fun clickContinue() {
        // Blank means no code has been sent yet, or editSentPhoneNumber cleared it, so continue
        // asks for a code; otherwise it submits only a six-character input.
        if (sentPhoneNumber.value.isBlank()) {
            sendCode()
        } else {
            val c = inputCode.value
            if (c.length == 6) {
                submitCode(c)
            }
        }
    }

    fun editSentPhoneNumber() {
        resetInoutCode.value = false
        //clear the sent phone and code
        sentPhoneNumber.setValue("")
        inputCode.value = ""
        // Continue is re-enabled so a code can be requested for the edited number, and the timer
        // is cancelled so it cannot later re-enable resend for the old one.
        continueEnabled.value = true
        countDownTimer?.cancel()
    }

    fun sendCode() {
        val number = lastPhoneNumber.value ?: return
        val codeAndPhone = number.countryCode + number.phoneNumber
        val type = if (updatePhoneNumber.value) SmsType.UpdatePhone else SmsType.SignUp
        // Updating to the phone already stored on the account is rejected locally, with no request
        // sent.
        if (type == SmsType.UpdatePhone && codeAndPhone == AccountStore.phone) {
            showToast(getStringEx(R.string.same_phone_number))
            return
        }
        dialogRequest({
            repository.sendCode(
                number.countryCode,
                number.phoneNumber,
                number.countryCodeIso,
                type
            )
        }, {
            // The shown number gets a "+" prefix, and the deadline is now plus MAX_RESEND_TIME, so
            // at second 1000 it is stored as 1120.
            sentPhoneNumber.value = "+" + number.countryCode + number.phoneNumber
            lastSentPhoneCodeAndTime.value =
                codeAndPhone + "=" + (System.currentTimeMillis() / 1000 + MAX_RESEND_TIME)
            startTimer()
        }, {
            // Code 124 is treated exactly like success and starts the timer. Code 411 during
            // sign-up fires sendSmsError instead of a toast, and every other error goes to
            // errorHandle.
            if (it.code == 124) {
                sentPhoneNumber.value = "+" + number.countryCode + number.phoneNumber
                lastSentPhoneCodeAndTime.value =
                    codeAndPhone + "=" + (System.currentTimeMillis() / 1000 + MAX_RESEND_TIME)
                startTimer()
            } else if (it.code == 411 && type == SmsType.SignUp) {
                sendSmsError.call()
            } else {
                errorHandle(it)
            }
        })
    }

    private fun startTimer() {
        inputCode.value = ""
        continueEnabled.setValue(false)
        reSendCodeEnabled.value = false
        val lastTimeValue = lastSentPhoneCodeAndTime.value
        var time: Long
        val codeWithPhone: String
        // An empty value leaves time at 0, which forces the full MAX_RESEND_TIME below.
        if (lastTimeValue.isNotEmpty()) {
            val arr = lastTimeValue.split("=")
            codeWithPhone = arr[0]
            time = java.lang.Long.parseLong(arr[1])
        } else {
            codeWithPhone = ""
            time = (0).toLong()
        }
        val phoneNumber = lastPhoneNumber.value
        time -= System.currentTimeMillis() / 1000
        // The remaining time is reused only when the saved number matches the current one and is
        // still positive. For example, deadline 1120 at now 1050 gives 70 seconds; otherwise it is
        // 120.
        time = if (phoneNumber?.codeAndPhone == codeWithPhone && time > 0) time else MAX_RESEND_TIME
        // The old timer is cancelled first so only one countdown writes the resend text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onTick(l: Long) {
                // Seconds are shown rounded up: l = 69500 ms gives 69 + 1, so "70s".
                reSendTimeText.value =
                    getStringEx(R.string.login_resend_code) + " " + (l / 1000 + 1) + "s"
            }

            override fun onFinish() {
                reSendCodeEnabled.value = true
                reSendTimeText.value = (getStringEx(R.string.login_resend_code))
            }
        }
        countDownTimer!!.start()
        resetInoutCode.value = true
    }

    /**
     * submit the code for login/sign up
     *
     * @param code the input code
     */
    private fun submitCode(code: String) {
        // With no phone number set, nothing is submitted.
        val number = lastPhoneNumber.value ?: return
        dialogRequest({
            // The update flag selects updatePhone. Otherwise a non-blank token from init selects
            // facebookLogin with the joined number, and a blank one selects phoneLogin.
            if (updatePhoneNumber.value) {
                repository.updatePhone(number.countryCode, number.phoneNumber, code)
            } else {
                if (facebookToken.isBlank()) {
                    repository.phoneLogin(
                        number.countryCode, number.phoneNumber, code
                    )
                } else {
                    repository.facebookLogin(
                        facebookToken,
                        number.countryCode + number.phoneNumber,
                        code
                    )
                }
            }
        }, { it: JSONObject ->
            if (updatePhoneNumber.value) {
                // An update stores the joined number on the account and finishes. A login passes
                // the response JSON to AccountMapper before firing phoneLoginSuccess.
                AccountStore.phone = number.countryCode + number.phoneNumber
                finish()
            } else {
                AccountMapper().transform(it)
                phoneLoginSuccess.call()
            }
        }, {
            errorHandle(it)
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops ticks from writing LiveData after the ViewModel is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun errorHandle(error: ApiError) {
        // While AppCache.blocked is set, an error carrying a user id goes to blockedTips and one
        // without gets a generic toast. Otherwise the message is looked up from the error code.
        if (AppCache.blocked) {
            if (error.userId.isBlank()) {
                showToast(getStringEx(R.string.oops_something_went_wrong))
            } else {
                blockedTips.value = error.userId
            }
        } else {
            showToast(ErrorCode.getErrorMessage(error.code))
        }
    }

    companion object {
        /**
         * The resend lock is in seconds; the timer multiplies it by 1000 to get milliseconds.
         */
        private const val MAX_RESEND_TIME = 120.toLong()
    }
}
