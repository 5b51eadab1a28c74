/*
 * Validates login input and signs the user in by email and password, Google token or Facebook
 * token, each through dialogRequest on the repository. Every success passes the response to
 * AccountMapper().transform and then fires loginSuccess. Failures go to errorHandle, except code
 * 201 on the social logins, which sends the token to fillPhoneNumber instead.
 */
package com.selravo.business.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selravo.R
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.checkEmail
import com.selravo.common.ext.md5
import com.selravo.common.getStringEx
import com.selravo.common.http.ApiError
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.repository.RemoteRepository
import timber.log.Timber

class LoginViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val policeTips = MutableLiveData<CharSequence>()
    val email: StringLiveData = StringLiveData()
    val password: StringLiveData = StringLiveData()

    //登录成功
    val loginSuccess = Single2LiveEvent()
    //填写电话号码
    val fillPhoneNumber = SingleLiveEvent<String>()
    //账号已被封禁
    val blockedTips = SingleLiveEvent<String>()

    //邮箱登录
    fun emailLogin() {
        val email = email.value.trim().toString()
        if (!email.checkEmail()) {
            showToast(getStringEx(R.string.email_is_invalid))
            return
        }
        val password = password.value.trim().toString()
        // The length is checked on the trimmed text, so 6 to 16 characters with spaces around them
        // pass, and the hash below is taken without those spaces.
        if (password.length !in 6..16) {
            showToast(getStringEx(R.string.password_is_invalid))
            return
        }
        // The password is sent as its md5 value, with activate_account fixed at 0.
        val params = mutableMapOf<String, Any>(
            "username" to email,
            "password" to password.md5(),
            "activate_account" to 0
        )
        dialogRequest({
            repository.emailLogin(params)
        }, {
            AccountMapper().transform(it)
            loginSuccess.call()
        }, {
            errorHandle(it)
        })
    }

    //Google登录
    fun googleLogin(token: String) {
        dialogRequest({
            repository.googleLogin(token)
        }, {
            AccountMapper().transform(it)
            Timber.d("调试 %s", AccountStore.userId)
            loginSuccess.call()
        }, {
            // Code 201 is not shown as an error: the same token is handed to fillPhoneNumber.
            if (it.code == 201)
                fillPhoneNumber.value = token
            else errorHandle(it)
        })
    }

    //Facebook登录
    fun facebookLogin(token: String) {
        dialogRequest({
            repository.facebookLogin(token)
        }, {
            AccountMapper().transform(it)
            Timber.d("调试 %s", AccountStore.userId)
            loginSuccess.call()
        }, {
            if (it.code == 201)
                fillPhoneNumber.value = token
            else errorHandle(it)
        })
    }

    /**
     * For a blocked account, a non-blank user id goes to blockedTips and a blank one gives a
     * generic toast; otherwise the toast text is looked up from the error code.
     */
    private fun errorHandle(error: ApiError) {
        if (AppCache.blocked) {
            if (error.userId.isBlank()) {
                showToast(getStringEx(R.string.oops_something_went_wrong))
            } else blockedTips.value = error.userId
        } else showToast(ErrorCode.getErrorMessage(error.code))
    }
}
