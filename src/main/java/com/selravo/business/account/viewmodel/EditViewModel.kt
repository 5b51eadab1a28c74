/*
 * Backs a screen that edits the account's password or username. The live data fields hold the
 * user's input. submitPassword checks that input locally before it calls the repository. Both
 * actions run through dialogRequest, which closes the screen on success and otherwise shows the
 * message for the returned error code.
 */
package com.selravo.business.account.viewmodel

import com.selravo.R
import com.selravo.common.base.BaseViewModel
import com.selravo.common.getStringEx
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class EditViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val userName by lazy { StringLiveData() }

    val userPassword by lazy { StringLiveData() }

    val newPassword by lazy { StringLiveData() }

    val new2Password by lazy { StringLiveData() }

    fun submitPassword() {
        val oldPassword = this.userPassword.value.trim()
        val newPassword = this.newPassword.value.trim()
        val new2Password = this.new2Password.value.trim()
        // Each trimmed value must be 6 to 16 characters long, so a 5-character old password fails
        // here and no request is sent.
        if ((oldPassword.length !in 6..16) || (newPassword.length !in 6..16) || (new2Password.length !in 6..16)) {
            showToast(getStringEx(R.string.password_is_invalid))
            return
        }
        if (oldPassword == newPassword) {
            showToast(getStringEx(R.string.settings_new_password_is_the_same_as_the_old_password))
            return
        }
        if (newPassword != new2Password) {
            showToast(getStringEx(R.string.settings_new_password_is_not_match))
            return
        }
        // The new password is passed before the old one, and the trimmed values are the ones sent.
        dialogRequest(
            block = { repository.updatePassword(newPassword, oldPassword) },
            onSuccess = { finish() },
            onError = { showToast(ErrorCode.getErrorMessage(it.code)) }
        )
    }

    fun changeName(name: String) {
        // The stored username changes only after the server accepts the new name, so a failed
        // request leaves it as it was.
        dialogRequest(
            block = { repository.updateUserInfo(mapOf("username" to name)) },
            onSuccess = {
                AccountStore.username = name
                finish()
            },
            onError = { showToast(ErrorCode.getErrorMessage(it.code)) }
        )
    }

}
