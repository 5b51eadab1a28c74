/*
 * Builds the match on the server before the activity is used. The app's account, through a
 * socket-less session, likes a seeded member and the peer; the peer likes it back and sends a
 * text, and the receipt confirms the server took it. The test then opens the Messages tab and
 * reads the conversation row. It deletes the row and checks both the local store and the server's
 * chatted_list_v3.
 */
package com.selravo.chat

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MessageScene
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Job 30: Messages shows a new match in its header and a conversation with its last message (from
 * the IM socket); deleting the conversation removes it here and on the server.
 */
class ConversationsTest : AppTest() {
    @Test
    fun newMatchAndConversationAndDelete() {
        val app = signIn("you30", like = "200004")
        val me = Peer(server, "you30", socket = false)
        val bob = Peer(server, "bob30", "200006")
        me.like("200001")
        bob.like(AccountStore.userId)
        me.like(bob.userId)
        bob.send("command" to "message", "message_id" to "c30", "prof_id" to AccountStore.userId, "type" to 0, "message" to "hey there")
        bob.await("receipt")
        app.onActivity { activity ->
            val messages = (activity.top as MainScene).tab<MessageScene>(2, R.id.messageFragment)
            idle()
            val view = messages.requireView()
            val list = view.findViewById<RecyclerView>(R.id.main_message_rv)
            // Both must hold at once: the header lists exactly one new match and the peer's
            // conversation has a stored last message.
            idleUntil("new match and conversation") {
                view.findViewById<RecyclerView>(R.id.rv_new_matches)?.adapter?.itemCount == 1 &&
                    RealmManager.getConversationByUserId(bob.userId)?.lastMessage != null
            }
            idleUntil("conversation row") { list.findViewHolderForAdapterPosition(1) != null }
            // Row 0 is the new-matches header.
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("hey there", row.findViewById<android.widget.TextView>(R.id.message_content_text).text.toString())
            row.findViewById<android.view.View>(R.id.message_delete_btn).performClick()
            idle()
            assertNull(RealmManager.getConversationByUserId(bob.userId))
            // Read through the account's own HTTP session, so the deletion is checked on the
            // server and not only in the app's store.
            assertEquals(0, me.post("chatted_list_v3").getJSONArray("list").length())
        }
    }
}
