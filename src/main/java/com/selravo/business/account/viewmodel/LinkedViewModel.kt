/*
 * Builds the rows of a linked-login-accounts screen from AccountStore flags and keeps them in step
 * with link and unlink requests. init fills connectsList once with two header rows and four method
 * rows, and puts the current login method under the first header. refresh re-reads the flags into
 * the existing rows. disConnect, connectFacebook and connectGoogle send a repository request and,
 * on success, update AccountStore and the matching row. Each change ends with refreshUI.call(), so
 * the screen can redraw from connectsList.
 */
package com.selravo.business.account.viewmodel

import com.selravo.R
import com.selravo.business.account.adapter.LinkedAccountModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.core.account.LoginType
import com.selravo.repository.RemoteRepository
import java.util.Collections

class LinkedViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Carries no data, so observers must re-read connectsList after each call.
     */
    val refreshUI = Single2LiveEvent()
    /**
     * Rows are edited in place by loginType, never re-added, so the positions set in init stay
     * fixed.
     */
    val connectsList = ArrayList<LinkedAccountModel>()

    init {
        connectsList.clear()
        var linkedAccountModel: LinkedAccountModel
        var value: String?
        var index: Int = -1

        // A linked phone is masked to its last four digits, so a number ending 1234 shows
        // "******1234"; otherwise the connect label shows.
        linkedAccountModel = LinkedAccountModel(
            getStringEx(R.string.sign_in_with_phone),
            if (AccountStore.connectPh == 1) {
                "******${AccountStore.phone.substring(AccountStore.phone.length - 4)}"
            } else {
                getStringEx(R.string.settings_connect)
            },
            LoginType.Phone.type
        )
        connectsList.add(linkedAccountModel)

        linkedAccountModel = LinkedAccountModel(
            getStringEx(R.string.sign_in_with_google),
            getStringEx(
                if (AccountStore.connectGg == 1) {
                    R.string.settings_connected
                } else {
                    R.string.settings_connect
                }
            ),
            LoginType.Google.type
        )
        connectsList.add(linkedAccountModel)

        linkedAccountModel = LinkedAccountModel(
            getStringEx(R.string.sign_in_with_facebook),
            getStringEx(
                if (AccountStore.connectFb == 1) {
                    R.string.settings_connected
                } else {
                    R.string.settings_connect
                }
            ),
            LoginType.Facebook.type
        )
        connectsList.add(linkedAccountModel)

        linkedAccountModel = LinkedAccountModel(
            getStringEx(R.string.sign_in_with_email),
            getStringEx(
                if (AccountStore.connectEm == 1) {
                    R.string.settings_connected
                } else {
                    R.string.settings_connect
                }
            ),
            LoginType.EmailPassword.type
        )
        connectsList.add(linkedAccountModel)

        // Inserting the headers after the four method rows gives this order: 0 current header, 1
        // Phone, 2 other header, 3 Google, 4 Facebook, 5 EmailPassword.
        linkedAccountModel = LinkedAccountModel(getStringEx(R.string.settings_current_login_method))
        connectsList.add(0, linkedAccountModel)

        linkedAccountModel = LinkedAccountModel(getStringEx(R.string.settings_other_login_method))
        connectsList.add(2, linkedAccountModel)

        // Fall back to the registration source when no login method is stored
        value = AccountStore.loginMethod
        if (value.isBlank()) {
            value = AccountStore.regSource.toString()
        }

        // The stored method is parsed as an Int and compared with each row's loginType; a
        // non-numeric value gives null and ends as -1.
        index = connectsList.find { it.loginType == value?.toIntOrNull() }
            ?.let { connectsList.indexOf(it) } ?: -1

        // With no match, index 5, the EmailPassword row, is used. For example, a Google login at
        // index 3 swaps Google into position 1 and Phone into 3, while a Phone login swaps index 1
        // with itself and keeps the order.
        if (index == -1) {
            index = 5
        }

        // Move the current login method right below its header
        Collections.swap(connectsList, 1, index)
    }

    /**
     * Only the value text of the four method rows is rewritten from the current flags, and other
     * rows keep their text.
     */
    fun refresh() {
        connectsList.forEach {
            if (it.loginType == LoginType.Phone.type) {
                it.value = if (AccountStore.connectPh == 1) {
                    "******${AccountStore.phone.substring(AccountStore.phone.length - 4)}"
                } else {
                    getStringEx(R.string.settings_connect)
                }
            } else if (it.loginType == LoginType.EmailPassword.type) {
                it.value = if (AccountStore.connectEm == 1) {
                    getStringEx(R.string.settings_connected)
                } else {
                    getStringEx(R.string.settings_connect)
                }
            } else if (it.loginType == LoginType.Facebook.type) {
                it.value = if (AccountStore.connectFb == 1) {
                    getStringEx(R.string.settings_connected)
                } else {
                    getStringEx(R.string.settings_connect)
                }
            } else if (it.loginType == LoginType.Google.type) {
                it.value = if (AccountStore.connectGg == 1) {
                    getStringEx(R.string.settings_connected)
                } else {
                    getStringEx(R.string.settings_connect)
                }
            }
        }
        refreshUI.call()
    }

    /**
     * On success, only the Google and Facebook flags in AccountStore are reset to 0, but the row
     * of any type switches to the connect label; a failure toasts the ErrorCode message.
     */
    fun disConnect(type: LoginType) {
        dialogRequest(
            {
                repository.removeAccountLinked(type.type)
            },
            {
                when (type.ordinal) {
                    LoginType.Google.ordinal -> AccountStore.connectGg = 0
                    LoginType.Facebook.ordinal -> AccountStore.connectFb = 0
                }
                connectsList.find { it.loginType == type.type }?.let {
                    it.value = getStringEx(R.string.settings_connect)
                }
                refreshUI.call()
            },
            {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }

    fun connectFacebook(token: String) {


        dialogRequest({
            // Facebook sends the token under "access_token", while connectGoogle uses
            // "identity_token".
            repository.accountLink(LoginType.Facebook.type, mapOf("access_token" to token))
        }, {
            // The flag is set as well as the row, so a later refresh() still shows the row as
            // connected.
            AccountStore.connectFb = 1
            connectsList.find { it.loginType == LoginType.Facebook.type }?.let {
                it.value = getStringEx(R.string.settings_connected)
            }
            refreshUI.call()
        }
        , {

          showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun connectGoogle(token:String){

        dialogRequest({
            repository.accountLink(LoginType.Google.type, mapOf("identity_token" to token))
        }, {
            AccountStore.connectGg = 1
            connectsList.find { it.loginType == LoginType.Google.type }?.let {
                it.value = getStringEx(R.string.settings_connected)
            }
            refreshUI.call()        }
        , {
            showToast(ErrorCode.getErrorMessage(it.code))
        })

    }
}
