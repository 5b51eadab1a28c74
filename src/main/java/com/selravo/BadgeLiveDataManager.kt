/*
 * Keeps app-wide badge counts as observable values, filled from the account's stored badge counts
 * and the local unread-message count. init wires the derived mediators: prospects mirror the
 * liked-me count, feed adds new feed items and unread votes, and messages shows unread messages or
 * else new matches. init must run once before the derived values update, and it ends by calling
 * refresh to load the sources. Derived values are posted, so they arrive after the sources change,
 * not at once.
 */
package com.selravo

import androidx.lifecycle.MediatorLiveData
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.IntLiveData
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.RealmManager

object BadgeLiveDataManager {

    val newLikedMeCount = IntLiveData(0)
    val prospectsCount = MediatorLiveData<Int>()
    val newMatchedCount = IntLiveData(0)
    val newMessageCount = IntLiveData(0)
    val messagesCount = MediatorLiveData<Pair<Boolean, Int?>>()

    val feedCount = MediatorLiveData<Int>()
    val newFeedCount = IntLiveData(0)
    val photoVerificationNotSet = BooleanLiveData(false)
    val unreadVoteCount = IntLiveData(0)

    fun init() {
        prospectsCount.addSource(newLikedMeCount) {
            prospectsCount.postValue(newLikedMeCount.value)
        }

        // feed
        feedCount.addSource(newFeedCount) {
            // Both sources start at 0, so the !! reads hold; for example 3 new feed items and 2
            // unread votes post 5.
            feedCount.postValue(newFeedCount.value!! + unreadVoteCount.value!!)
        }
        // Repeats the sum so a change in either source recomputes the total.
        feedCount.addSource(unreadVoteCount) {
            feedCount.postValue(newFeedCount.value!! + unreadVoteCount.value!!)
        }

        // 有未读消息时显示消息数，否则显示新匹配数
        messagesCount.addSource(newMatchedCount) {
            // The Pair's flag is true when the number is a match count; 0 unread and 4 matches
            // posts (true, 4), while 2 unread posts (false, 2).
            if (newMessageCount.value!! > 0) {
                messagesCount.postValue(false to newMessageCount.value)
            } else {
                messagesCount.postValue(true to newMatchedCount.value)
            }
        }
        messagesCount.addSource(newMessageCount) {
            if (newMessageCount.value!! > 0) {
                messagesCount.postValue(false to newMessageCount.value)
            } else {
                messagesCount.postValue(true to newMatchedCount.value)
            }
        }

        refresh()
    }

    fun refresh() {
        AccountStore.badgeCount.apply {
            newMatchedCount.value = this.newMatchCnt
            newLikedMeCount.value = this.newLikedMeCnt
            newFeedCount.value = this.newFeedCnt
            unreadVoteCount.value = this.unreadVoteCnt
        }
        // A verifyMethod of 0 counts as no photo verification set.
        photoVerificationNotSet.value = AccountStore.setting.verifyMethod == 0
        newMessageCount.value = RealmManager.getUnReadMessageCount()
    }
}
