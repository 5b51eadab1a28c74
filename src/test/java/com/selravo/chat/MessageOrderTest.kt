/*
 * Stores two incoming messages from one peer with the same ts, the higher server id first, then
 * reads back that peer's stored list.
 */
package com.selravo.chat

import com.selravo.AppTest
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.realm.RealmManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** Two messages of the same second are shown in the order of their server ids, whatever order they arrive in. */
class MessageOrderTest : AppTest() {
    @Test
    fun sameSecondMessagesFollowServerIds() {
        signIn("you39", like = "200004").onActivity {
            // Shared by both messages so that ts cannot decide their order.
            val ts = System.currentTimeMillis() / 1000
            fun arrive(id: String, text: String) = RealmManager.insertOrUpdateMessage(
                JSONObject().put("type", 0).put("client_msg_id", "c$text").put("id", id).put("message", text)
                    .put("user_id", "777777").put("from_me", 0).put("ts", ts), MessageStatus.Read)
            arrive("0000000000000000000000b2", "second")
            arrive("0000000000000000000000b1", "first")
            idle()
            // Newest first: b2 heads the list even though it was stored first, so the order comes
            // from the ids and not from arrival.
            assertEquals(listOf("second", "first"), RealmManager.getMessageListByUserId("777777", 1).map { it.message })
        }
    }
}
