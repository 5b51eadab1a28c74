package com.selravo.business.main.viewmodel

import com.selravo.BadgeLiveDataManager
import com.selravo.api.model.UserProfileModel
import com.selravo.business.main.model.ContactDetailsType
import com.selravo.business.main.model.ContactSortType
import com.selravo.common.base.BaseViewModel
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.ext.parseArray
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

class ContactViewModel(private val repository: RemoteRepository): BaseViewModel() {
    companion object {
        private const val CONTACT_LIST_OFFSET = 20
    }

    val requestContactDetailsResult = SingleLiveEvent<RefreshAgent.PageResult<UserProfileModel>>()

    fun getContactList(sort: ContactSortType = ContactSortType.SortByMostRecent, from: Int, contactType: ContactDetailsType) {
        request({
            if (contactType == ContactDetailsType.LIKED_ME) {
                repository.getLikedMeList(sort.value, from, CONTACT_LIST_OFFSET)
            } else if (contactType == ContactDetailsType.I_LIKED) {
                repository.getILikedList(sort.value, from, CONTACT_LIST_OFFSET)
            } else if (contactType == ContactDetailsType.MATCHED) {
                repository.getMatchedList(sort.value, from, CONTACT_LIST_OFFSET)
            } else {
                repository.getPassedList(sort.value, from, CONTACT_LIST_OFFSET)
            }
        }, {
            val jsonStr = it.getString("list")
            val allChatInfos = jsonStr.parseArray(UserProfileModel::class.java)
            val chatInfos = allChatInfos.toMutableList()

            if (contactType == ContactDetailsType.LIKED_ME) {
                if (it.has("unread_cnt")) {
                    AccountStore.updateBadge { newLikedMeCnt = it.getInt("unread_cnt") }

                    BadgeLiveDataManager.newLikedMeCount.value = AccountStore.badgeCount.newLikedMeCnt
                }
            } else if (contactType == ContactDetailsType.MATCHED) {
                if (it.has("unread_cnt")) {
                    AccountStore.updateBadge { newMatchCnt = it.getInt("unread_cnt") }

                    BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
                }
            }

            requestContactDetailsResult.value = RefreshAgent.PageResult.Success(from, CONTACT_LIST_OFFSET, chatInfos)
        }, {
            requestContactDetailsResult.value = RefreshAgent.PageResult.Failure(from, it)
        })
    }

}
