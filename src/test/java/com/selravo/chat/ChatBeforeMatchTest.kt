/*
 * Builds a peer on the test server who likes the signed-in user and sends a priority message over
 * its socket. The test waits for the receipt so the message is stored before the UI is checked. It
 * then opens the Messages tab, turns notifications off, opens the first conversation and likes
 * back from the chat. The input counts as opened once the like button is gone.
 */
package com.selravo.chat

import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MessageScene
import com.selravo.core.account.AccountStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 35: someone who liked me writes before we match; opened from Messages, the chat offers like /
 * pass instead of the input, and liking back there makes the match and opens the input. With the app's
 * notifications off, the chat shows its banner asking to turn them on.
 */
class ChatBeforeMatchTest : AppTest() {
    @Test
    fun likingBackFromTheChatOpensTheInput() {
        val app = signIn("you35", like = "200004")
        val bob = Peer(server, "bob35", "200002")
        // The peer likes first, so when the message arrives there is a like but no match yet.
        bob.like(AccountStore.userId)
        bob.send("command" to "message", "message_id" to "c35", "prof_id" to AccountStore.userId, "type" to 0,
            "message" to "hi, I liked your profile", "args" to JSONObject().put("priority_message", "1").toString())
        // The receipt means the server has taken the message, so the conversation can reach the
        // list.
        bob.await("receipt")
        app.onActivity { activity ->
            val messages = (activity.top as MainScene).tab<MessageScene>(2, R.id.messageFragment)
            idle()
            val list = messages.requireView().findViewById<RecyclerView>(R.id.main_message_rv)
            // The first conversation comes right after the adapter's header rows, so its position
            // equals headerLayoutCount; with one header it is position 1.
            fun row() = list.findViewHolderForAdapterPosition((list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount)
                ?.itemView?.findViewById<View>(R.id.message_container)
            idleUntil("conversation listed") { row() != null }
            // Notifications are turned off before the row is clicked, so the chat sees them off
            // when it opens and shows its banner.
            shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            row()!!.performClick()
            idle()

            val chat = activity.top as ChatScene
            assertEquals(View.VISIBLE, chat.requireView().findViewById<View>(R.id.chat_notification_layout).visibility)
            val like = chat.requireView().findViewById<View>(R.id.chat_like_btn)
            idleUntil("like offered") { like.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, chat.requireView().findViewById<View>(R.id.chat_dislike_btn).visibility)
            chat.click(R.id.chat_like_btn)
            val input = chat.requireView().findViewById<EditText>(R.id.chat_input_edit)
            // The wait ends once the like button is GONE and the input edit reports itself not
            // clickable.
            idleUntil("input enabled") { like.visibility == View.GONE && !input.isClickable }
        }
    }
}
