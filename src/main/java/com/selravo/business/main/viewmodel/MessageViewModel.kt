/*
 * Exposes refresh state and a pull-to-refresh trigger for a list, and removes a conversation both
 * locally and on the server.
 */
package com.selravo.business.main.viewmodel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selravo.common.base.BaseViewModel
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.im.core.realm.RealmManager
import com.selravo.im.core.realm.table.Conversation
import com.selravo.repository.RemoteRepository

class MessageViewModel constructor(private val repository: RemoteRepository) : BaseViewModel() {
    val isRefreshing = BooleanLiveData()
    val refreshCallLiveData = Single2LiveEvent()
    /**
     * A pull only fires refreshCallLiveData; the observer does the reloading.
     */
    val listener = SwipeRefreshLayout.OnRefreshListener {
        refreshCallLiveData.call()
    }

    fun deleteConversation(conversation: Conversation) {
        val userId = conversation.user?.userId
        // Conversations without a user id are left untouched, locally and remotely.
        if (userId == null) {
            return
        }
        // The local delete runs before the server call, and nothing here restores it if the
        // request fails.
        RealmManager.deleteConversation(conversation, true)
        request(
            {
                repository.removeChatSession(userId)
            },
            {

            }
        )
    }
}
