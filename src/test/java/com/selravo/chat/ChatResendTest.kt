/*
 * Sends a text from the chat screen while the peer has the app's account blocked, and waits for
 * the newest row to become Failure. It then lifts the block through the peer's API and taps that
 * row's failure image. The peer's socket must get the same text, and the row must turn Sent with
 * its client id unchanged. The peer's posts and socket run on their own threads, so each check
 * polls with idleUntil rather than idling once.
 */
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
 * Job 31's resend: a text the server refuses (the peer had blocked us) is marked failed; once the
 * block is lifted, tapping its failure mark sends it again with the same client id and it arrives.
 */
class ChatResendTest : AppTest() {
    @Test
    fun failedTextIsResentFromItsMark() {
        val (app, bob) = signInMatchedWith("you40", "bob40")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            // The block is set before the text is typed, so the very first send already meets it.
            bob.post("block_user", "prof_id" to AccountStore.userId)
            chat.requireView().findViewById<EditText>(R.id.chat_input_edit).setText("are you there")
            chat.click(R.id.chat_send_btn)
            idleUntil("failed") { chat.shown.first().messageStatus == MessageStatus.Failure.value }
            // Kept so the end of the test can show the resend reuses this row's id rather than
            // adding a new message.
            val clientId = chat.shown.first().clientMsgId

            bob.post("unblock_user", "prof_id" to AccountStore.userId)
            val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_list_rv)
            // Message rows start after the adapter's header views, so this position holds data
            // item 0, the same message that chat.shown.first() reads.
            val row = (list.adapter as MessageListAdapter).headerLayoutCount
            idleUntil("row") { list.findViewHolderForAdapterPosition(row) != null }
            val mark = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.chat_sending_fail_image)
            assertEquals(View.VISIBLE, mark.visibility)
            mark.performClick()
            val got = bob.await("message")
            assertEquals("are you there", got.getString("message"))
            idleUntil("sent") { chat.shown.first().messageStatus == MessageStatus.Sent.value }
            assertEquals(clientId, chat.shown.first().clientMsgId)
        }
    }
}
