/*
 * Shared base for chat message row providers. The sign of the view type picks a sent (positive) or
 * received layout, and convert draws the parts every message kind shares before a subclass fills
 * in its content. Each row checks its neighbours in the MessageListAdapter: the item at position +
 * 1 decides the time header and grouping, and the item at position − 1 decides the read receipt.
 * Without a MessageListAdapter, each neighbour check falls back to no time, a continuation row and
 * no receipt.
 */
package com.selravo.business.chat.adapter.message

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.chat.view.RoundFrameLayout
import com.selravo.common.dp
import com.selravo.common.ext.CALENDAR
import com.selravo.common.ext.dateFormat
import com.selravo.core.account.AccountStore
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.realm.table.Message
import java.util.Calendar
import java.util.Date

abstract class MessageBaseItemProvider(private val viewType: Int) : BaseItemProvider<Message>() {

    override val itemViewType: Int get() {
        return viewType
    }

    /**
     * Resolved through the subclass on each read, so one provider class serves both directions.
     */
    override val layoutId: Int get() {
        return getItemViewLayoutId(isSend())
    }

    abstract fun getItemViewLayoutId(isSend: Boolean): Int

    /**
     * Null when the provider sits in any other adapter; the helpers below then take their
     * no-adapter fallbacks.
     */
    override fun getAdapter(): MessageListAdapter? {
        return super.getAdapter() as? MessageListAdapter
    }

    /**
     * Subclasses call this first. It sets the time header, the top padding and bubble corners,
     * and, for sent rows, the activate button and status icons.
     */
    override fun convert(helper: BaseViewHolder, item: Message) {
        val time = getTime(item, helper.bindingAdapterPosition)

        if (time != null) {
            helper.setGone(R.id.chat_time_text, false).setText(R.id.chat_time_text, time)
        } else {
            helper.setGone(R.id.chat_time_text, true)
        }

        val radius = context.dp(18).toFloat()
        val smallRadius = context.dp(2).toFloat()
        val paddingTopHasTime = context.dp(20)
        val paddingTopNoTime = context.dp(4)

        // A group-start row gets 20dp top padding, and a continuation row gets 4dp. Sent and
        // received bubbles put their 2dp corners in different positions in each case.
        if (getMessageViewType(helper.bindingAdapterPosition) == CHAT_CELL_SHOW_TYPE_UP) {
            helper.itemView.setPadding(
                helper.itemView.paddingLeft,
                paddingTopHasTime,
                helper.itemView.paddingRight,
                helper.itemView.paddingBottom
            )
            if (isSend()) {
                helper.getView<RoundFrameLayout>(R.id.chat_message_container)
                    .setRadius(radius, radius, radius, smallRadius)
            } else {
                helper.getView<RoundFrameLayout>(R.id.chat_message_container)
                    .setRadius(radius, radius, smallRadius, radius)
            }
        } else {
            helper.itemView.setPadding(
                helper.itemView.paddingLeft,
                paddingTopNoTime,
                helper.itemView.paddingRight,
                helper.itemView.paddingBottom
            )
            if (isSend()) {
                helper.getView<RoundFrameLayout>(R.id.chat_message_container)
                    .setRadius(radius, smallRadius, radius, smallRadius)
            } else {
                helper.getView<RoundFrameLayout>(R.id.chat_message_container)
                    .setRadius(smallRadius, radius, smallRadius, radius)
            }
        }

        if (isSend()) {
            val isVIP = AccountStore.isVIP

            // VIP accounts never see the activate button; other accounts see it only on the row at
            // adapter position 0.
            if (isVIP) {
                helper.setGone(R.id.chat_activate_btn, true)
            } else {
                helper.setGone(
                    R.id.chat_activate_btn,
                    helper.bindingAdapterPosition != 0
                )
            }

            // At most one indicator shows: progress while sending, and the fail icon on failure. A
            // read message shows the viewed icon only when the account is VIP and this row
            // qualifies for a receipt; any other status hides all three.
            if (item.messageStatus == MessageStatus.Sending.value) {
                helper.setGone(R.id.chat_sending_fail_image, true)
                helper.setGone(R.id.chat_sending_progress, false)
                helper.setGone(R.id.chat_message_viewed_image, true)
            } else if (item.messageStatus == MessageStatus.Failure.value) {
                helper.setGone(R.id.chat_sending_fail_image, false)
                helper.setGone(R.id.chat_sending_progress, true)
                helper.setGone(R.id.chat_message_viewed_image, true)
            } else if (item.messageStatus == MessageStatus.Read.value) {
                helper.setGone(R.id.chat_sending_fail_image, true)
                helper.setGone(R.id.chat_sending_progress, true)

                val showReadReceipt = showReadReceipt(helper.bindingAdapterPosition)

                helper.setGone(
                    R.id.chat_message_viewed_image,
                    !isVIP || !showReadReceipt
                )
            } else {
                helper.setGone(R.id.chat_sending_fail_image, true)
                helper.setGone(R.id.chat_sending_progress, true)
                helper.setGone(R.id.chat_message_viewed_image, true)
            }
        }
    }

    // A message starts a new group when the next item has another sender or shows its own time.
    private fun getMessageViewType(currentPos: Int): Int {
        getAdapter()?.let { adapter ->
            val current = adapter.getItem(currentPos)
            val up = adapter.getItemOrNull(currentPos + 1)
            return if (up == null || up.senderUserID != current.senderUserID || adapter.isShowTime(current)) CHAT_CELL_SHOW_TYPE_UP else CHAT_CELL_SHOW_TYPE_NONE
        }
        return CHAT_CELL_SHOW_TYPE_NONE
    }

    /**
     * True when the account user sent this row and the row at currentPos − 1 has another sender.
     * Within a run of the user's own messages, only the one at the lowest position shows the
     * receipt.
     */
    private fun showReadReceipt(currentPos: Int): Boolean {
        getAdapter()?.let { adapter ->
            val current = adapter.getItem(currentPos)
            val down = adapter.getItemOrNull(currentPos - 1)
            return current.senderUserID == adapter.accountUserId && current.senderUserID != down?.senderUserID
        }
        return false
    }

    /**
     * The SEND constants are positive and the FROM ones negative; zero would count as received.
     */
    internal fun isSend(): Boolean = viewType > 0

    private fun getTime(msg: Message, position: Int): String? {
        val adapter = getAdapter() ?: return null
        // The footer row is skipped: itemCount 11 with a footer gives lastPosition 9, and the
        // message at that position always shows its time.
        val lastPosition = if (adapter.footerLayoutCount > 0) adapter.itemCount - 2 else adapter.itemCount - 1
        return when (position) {
            lastPosition -> calShowTime(msg.sendDate)
            else -> {
                val next = adapter.getItemOrNull(position + 1) ?: return null
                // The time shows when this message is at least 15 minutes (900000 ms) later than
                // the next item. For example, 10:20 against 10:04 is 16 minutes, so it shows.
                if (msg.sendDate.time - next.sendDate.time >= 1000 * 60 * 15) {
                    calShowTime(msg.sendDate)
                } else {
                    null
                }
            }
        }
    }

    companion object {

        /**
         * Results of getMessageViewType: UP marks a group start, NONE a continuation.
         */
        const val CHAT_CELL_SHOW_TYPE_UP = 1
        const val CHAT_CELL_SHOW_TYPE_NONE = 2

        const val SEND_MESSAGE_ITEM_VIEW_TYPE = 100
        const val SEND_MESSAGE_FEED_ITEM_VIEW_TYPE = 101
        const val SEND_MESSAGE_FEED_TEXT_ITEM_VIEW_TYPE = 102
        const val SEND_MESSAGE_IMAGE_ITEM_VIEW_TYPE = 103

        const val FROM_MESSAGE_ITEM_VIEW_TYPE = -100
        const val FROM_MESSAGE_FEED_ITEM_VIEW_TYPE = -101
        const val FROM_MESSAGE_FEED_TEXT_ITEM_VIEW_TYPE = -102
        const val FROM_MESSAGE_IMAGE_ITEM_VIEW_TYPE = -103

        /**
         * Reuses the shared CALENDAR, first for the message date and then for the current date, so
         * each set of fields must be read before the next setTime call. Today gives HH:mm, an
         * earlier day this year gives MMM dd, and other years add yyyy.
         */
        fun calShowTime(timeDate: Date): String {
            CALENDAR.setTime(timeDate)
            val sendYear = CALENDAR[Calendar.YEAR]
            val sendMonth = CALENDAR[Calendar.MONTH]
            val sendDay = CALENDAR[Calendar.DAY_OF_MONTH]

            CALENDAR.setTime(Date())
            val nowYear = CALENDAR[Calendar.YEAR]
            val nowMonth = CALENDAR[Calendar.MONTH]
            val nowDay = CALENDAR[Calendar.DAY_OF_MONTH]

            return if (sendYear == nowYear && sendMonth == nowMonth && sendDay == nowDay)
                timeDate.dateFormat("HH:mm")
            else if (sendYear == nowYear)
                timeDate.dateFormat("MMM dd")
            else
                timeDate.dateFormat("MMM dd, yyyy")
        }
    }
}
