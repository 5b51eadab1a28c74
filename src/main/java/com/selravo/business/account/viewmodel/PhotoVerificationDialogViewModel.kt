/*
 * Sends the chosen photo verification method to the server. On success it stores the method in
 * AccountStore settings, refreshes badges and fires photoVerificationSuccess; on failure it shows
 * the ErrorCode message as a toast.
 */
package com.selravo.business.account.viewmodel

import com.selravo.BadgeLiveDataManager
import com.selravo.common.base.BaseViewModel
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class PhotoVerificationDialogViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val photoVerificationSuccess = Single2LiveEvent()
    fun userSettings(value: Int) {
        dialogRequest(
            {
                repository.verifyMethod(value)
            },
            {
                // The local setting changes only after the server accepts it, and before
                // BadgeLiveDataManager.refresh() runs.
                AccountStore.updateSetting {
                    verifyMethod = value
                }
                BadgeLiveDataManager.refresh()
                photoVerificationSuccess.call()
            },
            {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        )
    }
}
