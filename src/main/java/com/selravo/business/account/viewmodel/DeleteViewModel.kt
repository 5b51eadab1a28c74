/*
 * Runs the account pause and account removal requests through dialogRequest, with a failure block
 * that shows a toast from ErrorCode. Pausing saves the setting locally, posts a ReSearchEvent and
 * finishes the screen; deleting or disabling only fires the logout event for the view to act on.
 */
package com.selravo.business.account.viewmodel

import com.selravo.api.event.ReSearchEvent
import com.selravo.business.account.model.DeleteReasonModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toInt
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class DeleteViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val logout = Single2LiveEvent()

    fun pauseAccount(key: String, value: Boolean) {
        dialogRequest({
            // The Boolean is sent as an Int through toInt, and the success block writes that same
            // Int to AccountStore so the local setting matches what was sent.
            repository.changeSetting(key, value.toInt())
        }, {
            AccountStore.updateSetting(key, value.toInt())
            postEvent(ReSearchEvent())
            finish()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun deleteAccount(isDelete: Boolean, model: DeleteReasonModel) {
        dialogRequest({
            if (isDelete)
                repository.deleteAccount(model.reason, model.id)
            else
                repository.disableAccount(model.reason, model.id)
        }, {
            logout.call()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

}
