/*
 * Backs a chat message list with a live Realm collection. For each message it picks one of eight
 * row providers and decides which rows show a timestamp. getItemType returns a signed view type:
 * the sign tells sent from received, and the init block registers a provider for every value it
 * can return. refresh rebuilds the timestamp set when a row attaches or Realm reports inserted or
 * changed items, and providers read that set through isShowTime while binding.
 */
package com.selravo.business.chat.adapter.message

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.core.account.AccountStore
import com.selravo.im.common.BaseProviderMultiRealmAdapter
import com.selravo.im.core.model.MessageType
import com.selravo.im.core.realm.table.Message

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection

import kotlin.math.abs

import timber.log.Timber

class MessageListAdapter constructor(data: OrderedRealmCollection<Message>) : BaseProviderMultiRealmAdapter<Message>(data) {

    /**
     * Read once when the adapter is built. Comparing each sender ID against it decides the sign of
     * every view type.
     */
    internal val accountUserId = AccountStore.userId
    private val showTimeList = arrayListOf<Message>()

    init {
        addChildClickViewIds(R.id.chat_activate_btn, R.id.chat_sending_fail_image, R.id.chat_image)
        addChildLongClickViewIds(R.id.chat_message_text)
        // Positive types are sent rows and negative types are received rows. Each number here must
        // match a value that getItemType can return.
        addItemProvider(MessageTextItemProvider(100))
        addItemProvider(MessageTextItemProvider(-100))
        addItemProvider(MessageFeedItemProvider(101))
        addItemProvider(MessageFeedItemProvider(-101))
        addItemProvider(MessageFeedTextItemProvider(102))
        addItemProvider(MessageFeedTextItemProvider(-102))
        addItemProvider(MessageImageItemProvider(103))
        addItemProvider(MessageImageItemProvider(-103))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.run {
            removeDuration = 100L
            addDuration = 0L
            supportsChangeAnimations = false
        }
    }

    override fun getItemType(data: List<Message>, position: Int): Int {
        val message = data[position]
        val isSend = message.senderUserID == accountUserId
        // Image-like types win whatever argsJson holds. Otherwise photo is checked before
        // about_me, so args with both keys give 101 and null args give 100.
        return when (message.messageType) {
            MessageType.Gif.value,
            MessageType.Image.value,
            MessageType.SnapImage.value,
            MessageType.ExpiresSnapImage.value -> {
                if (isSend) 103 else -103
            }
            else -> {
                val argsJson = message.argsJson
                if (isSend) {
                    when {
                        argsJson?.has("photo") == true -> 101
                        argsJson?.has("about_me") == true -> 102
                        else -> 100
                    }
                } else {
                    when {
                        argsJson?.has("photo") == true -> -101
                        argsJson?.has("about_me") == true -> -102
                        else -> -100
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every attach recomputes the whole timestamp set in one full pass over the data.
        refresh()
    }

    override fun onDataChange(changeSet: OrderedCollectionChangeSet) {
        // Deletions on their own do not trigger a recompute. A changeset with both insertions and
        // changes recomputes twice.
        val insertions = changeSet.insertions
        if (insertions.isNotEmpty()) {
            Timber.d("refresh : onDataChange insertions => $changeSet")
            refresh()
        }

        val changeRanges = changeSet.changeRanges
        if (changeRanges.isNotEmpty()) {
            Timber.d("refresh : onDataChange changeRanges => $changeSet")
            refresh()
        }
    }

    // Marks the last message and every message more than 15 minutes apart from the previously marked one.
    private fun refresh() {
        showTimeList.clear()
        val lastIndex = data.lastIndex
        var tempTime = 0.toLong()
        // The walk runs from the highest index down to 0, so each message is compared with the
        // nearest marked message above it.
        for (position in lastIndex downTo 0) {
            val message = getItem(position)
            if (position == lastIndex) {
                showTimeList += message
                tempTime = message.sendDate.time
            } else {
                // With the last item at minute 60, one at minute 50 is skipped because it is 10
                // minutes away. One at minute 40 is then marked, since it is 20 minutes from 60
                // and the skipped item never moved tempTime.
                if (abs(message.sendDate.time - tempTime) > 900000) {
                    showTimeList += message
                    tempTime = message.sendDate.time
                }
            }
        }
    }

    /**
     * The answer reflects only the most recent refresh, found by a linear search of showTimeList.
     */
    fun isShowTime(message: Message): Boolean {
        return showTimeList.contains(message)
    }

}
