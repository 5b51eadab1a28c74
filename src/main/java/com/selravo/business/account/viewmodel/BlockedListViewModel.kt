/*
 * Loads the current user's blocked users page by page and lets the user unblock one.
 * getBlockedList asks the repository for a page starting at from and parses its "list" array into
 * models. It publishes either a Success or a Failure PageResult through
 * requestContactDetailsResult. unBlock runs under a dialog; on success it flips the model's
 * blocked flag in place and posts an Unblock event for other screens, and on failure it shows a
 * toast.
 */
package com.selravo.business.account.viewmodel

import com.selravo.api.enums.ProfileActionType
import com.selravo.api.enums.TrueOrFalse
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.base.binding.refresh.RefreshAgent.PageResult
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.repository.RemoteRepository

class BlockedListViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * 作用:联系人列表
     */
    val requestContactDetailsResult = SingleLiveEvent<PageResult<UserProfileModel>>()

    /**
     * 作用: 获取拉黑人员列表
     */
    fun getBlockedList(from: Int) {
        request({ repository.getBlockedList(from, CONTACT_LIST_OFFSET) }, {
            // A missing "list" key or a bad entry fails here, inside the success callback rather
            // than in the failure branch.
            val list = it.getString("list").parseArray(UserProfileModel::class.java).toMutableList()
            requestContactDetailsResult.setValue(PageResult.Success(from, CONTACT_LIST_OFFSET, list))
        }, {
            requestContactDetailsResult.setValue(PageResult.Failure(from, it))
        })
    }

    /**
     * 作用: 解除拉黑某某
     */
    fun unBlock(user: UserProfileModel) {
        dialogRequest({ repository.unblockUser(user.userId) }, {
            // The same object the list holds is changed, so a rebind shows it as unblocked without
            // reloading.
            user.blockedByMe = TrueOrFalse.False.type
            postEvent(
                UserProfileActionEvent(
                    ProfileActionType.Unblock,
                    user, user.userId
                )
            )
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    companion object {
        /**
         * Used as the page size, both in the request and in each Success result, so a call with
         * from = 40 asks for the 20 rows after that.
         */
        private const val CONTACT_LIST_OFFSET = 20
    }

}
