package com.selravo.chat

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.adapter.message.MessageListAdapter
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.model.MessageType
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

/**
 * Job 35's message menu: a long press on my sent text offers Copy (to the clipboard) and, for an SVIP
 * within 5 minutes, Recall; the first recall explains itself in a dialog, then the message is recalled
 * on both sides (IM recall, recall_receipt). A later text read by the peer shows the read tick (VIP), and
 * once it is older than 5 minutes its menu no longer offers Recall.
 */
class ChatRecallTest : AppTest() {
    @Test
    fun copyAndRecallOwnMessage() {
        val (app, bob) = signInMatchedWith("you36", "bob36")
        // SVIP bought (on another phone): the chat's can_chat_with reply brings the membership.
        Peer(server, "you36", socket = false).post("gp_payment_notify_v2", "product_id" to "android.svip2", "token" to "t36")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            chat.requireView().findViewById<EditText>(R.id.chat_input_edit).setText("call me")
            chat.click(R.id.chat_send_btn)
            bob.await("message")
            idleUntil("sent") { chat.shown.first().messageStatus == MessageStatus.Sent.value }

            fun row(text: String): View {
                val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_list_rv)
                val row = (list.adapter as MessageListAdapter).headerLayoutCount + chat.shown.indexOfFirst { it.message == text }
                idleUntil("message row") { list.findViewHolderForAdapterPosition(row) != null }
                return list.findViewHolderForAdapterPosition(row)!!.itemView
            }
            fun menu(text: String = "call me"): View {
                row(text).findViewById<View>(R.id.chat_message_text).performLongClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                idle()
                return shadowOf(activity.application).latestPopupWindow.contentView
            }
            fun View.tap(text: String) = (withText(text)!!.parent as View).performClick()

            menu().tap(activity.getString(R.string.button_copy))
            val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
            assertEquals("call me", clip.getItemAt(0).text.toString())

            menu().tap(activity.getString(R.string.button_recall))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle()
            // The first recall asks (DialogX, in the decor view); its Recall button goes ahead.
            activity.window.decorView.all<android.widget.TextView>()
                .last { it.text.toString() == activity.getString(R.string.button_recall) }.performClick()
            bob.await("recall_receipt")
            idleUntil("recalled") { chat.shown.first().messageType == MessageType.Text.value + 100 }

            // A second text, read by bob: a VIP sees the read tick under it.
            chat.requireView().findViewById<EditText>(R.id.chat_input_edit).setText("see you")
            chat.click(R.id.chat_send_btn)
            val second = bob.await("message")
            idleUntil("second sent") { chat.shown.first().messageStatus == MessageStatus.Sent.value }
            bob.send("command" to "read_receipt", "message_id" to "r36", "last_sd" to second.getString("id"), "ud" to AccountStore.userId)
            idleUntil("read") { chat.shown.first().messageStatus == MessageStatus.Read.value }
            assertEquals(View.VISIBLE, row("see you").findViewById<View>(R.id.chat_message_viewed_image).visibility)

            // Stored as sent 6 minutes ago (as the app holds one sent earlier): Copy, but no Recall.
            RealmManager.updateMessage(second.getString("id")) { it.sendDate = Date(System.currentTimeMillis() - 6 * 60_000) }
            val late = menu("see you")
            assertNotNull(late.withText(activity.getString(R.string.button_copy)))
            assertNull(late.withText(activity.getString(R.string.button_recall)))
        }
    }
}
