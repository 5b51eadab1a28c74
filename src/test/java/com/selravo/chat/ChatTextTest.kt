package com.selravo.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.adapter.message.MessageListAdapter
import com.selravo.core.account.AccountStore
import com.selravo.im.core.model.MessageStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 31 (and issue 10's IM half): a new match opened from Messages; a text goes over the IM socket
 * to the other account, the receipt marks it sent, the peer's read marks it read (no tick shown: the
 * tick is for VIPs), and the peer's reply shows in the open chat, which tells the peer it was read.
 */
class ChatTextTest : AppTest() {
    @Test
    fun textGoesBothWaysWithReceiptsAndReadTicks() {
        val (app, bob) = signInMatchedWith("you31", "bob31")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            chat.requireView().findViewById<EditText>(R.id.chat_input_edit).setText("hi bob")
            chat.click(R.id.chat_send_btn)
            val got = bob.await("message")
            assertEquals("hi bob", got.getString("message"))
            assertEquals(AccountStore.userId, got.getString("user_id"))
            idleUntil("sent") { chat.shown.first().messageStatus == MessageStatus.Sent.value }

            bob.send("command" to "read_receipt", "message_id" to "r1", "last_sd" to got.getString("id"), "ud" to AccountStore.userId)
            idleUntil("read") { chat.shown.first().messageStatus == MessageStatus.Read.value }
            // The read tick is for VIPs: this account has none, so its row shows no tick.
            val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_list_rv)
            val row = (list.adapter as MessageListAdapter).headerLayoutCount
            idleUntil("row") { list.findViewHolderForAdapterPosition(row) != null }
            assertEquals(View.GONE, list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.chat_message_viewed_image).visibility)

            bob.send("command" to "message", "message_id" to "c31", "prof_id" to AccountStore.userId, "type" to 0, "message" to "hello back")
            // The reply's time is whole seconds (ts): in the second of "hi bob" it lists below it, so any row counts.
            idleUntil("reply shown") { chat.shown.any { it.message == "hello back" } }
            assertEquals(1, bob.await("recipient_read").getJSONArray("sids").length())
        }
    }
}
