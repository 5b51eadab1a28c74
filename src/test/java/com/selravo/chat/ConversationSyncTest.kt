/*
 * Seeds the local store with a conversation for a user id the server never matched, next to a real
 * one from the peer's message. It then runs the chatted-list sync and polls until the seeded
 * conversation is gone while the peer's remains.
 */
package com.selravo.chat

import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.im.core.http.RemoteApiManager
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.realm.RealmManager
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** A local conversation that the server's chatted list no longer holds is dropped; the listed ones stay. */
class ConversationSyncTest : AppTest() {
    @Test
    fun conversationNotListedByTheServerIsDropped() {
        val (app, bob) = signInMatchedWith("you38", "bob38")
        bob.send("command" to "message", "message_id" to "c38", "prof_id" to AccountStore.userId, "type" to 0, "message" to "hi")
        // The server's receipt confirms it took the peer's message before the app is asked for
        // anything.
        bob.await("receipt")
        app.onActivity {
            RealmManager.insertOrUpdateMessage(JSONObject().put("type", 0).put("client_msg_id", "gone1").put("id", "g1")
                .put("message", "old").put("user_id", "999999").put("from_me", 0), MessageStatus.Read)
            idleUntil("bob's conversation") { RealmManager.getConversationByUserId(bob.userId) != null }
            // The callback is empty: only the sync's effect on the local store is checked.
            RemoteApiManager.getChattedList {}
            idleUntil("dropped") { RealmManager.getConversationByUserId("999999") == null }
            assertNotNull(RealmManager.getConversationByUserId(bob.userId))
        }
    }
}
