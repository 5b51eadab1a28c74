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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 35's message menu: a long press on my sent text offers Copy (to the clipboard) and, for an SVIP
 * within 5 minutes, Recall; the first recall explains itself in a dialog, then the message is recalled
 * on both sides (IM recall, recall_receipt).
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

            fun menu(): View {
                val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_list_rv)
                val row = (list.adapter as MessageListAdapter).headerLayoutCount
                idleUntil("message row") { list.findViewHolderForAdapterPosition(row) != null }
                list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.chat_message_text).performLongClick()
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
        }
    }
}
