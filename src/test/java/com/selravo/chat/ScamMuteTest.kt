package com.selravo.chat

import android.view.View
import com.selravo.AppTest
import com.selravo.im.core.http.RemoteApiManager
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.realm.RealmManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 35's scam-pattern mute: the same e-mail address sent to ten chats within ten minutes mutes the
 * account for twelve hours from the newest of them; the chat shows the countdown, and the messages
 * are reported to the server with the mute's end.
 */
class ScamMuteTest : AppTest() {
    @Test
    fun sameAddressInTenChatsMutesForTwelveHours() {
        val (app, _) = signInMatchedWith("you37", "bob37")
        app.onActivity { activity ->
            val chat = openNewMatch(activity, waitForInput = false) {
                // After the Messages tab's sync with the server's chatted list, which drops the local chats it
                // doesn't list (as these ten are): the tab asked first, this answer comes after its.
                var synced = false
                RemoteApiManager.getChattedList { synced = true }
                idleUntil("chat list synced") { synced }
                val now = System.currentTimeMillis() / 1000
                repeat(10) { i ->
                    RealmManager.insertOrUpdateMessage(JSONObject().put("type", 0).put("client_msg_id", "m$i").put("id", "s$i")
                        .put("message", "mail me: joe@example.org").put("user_id", "90000$i").put("from_me", 1).put("ts", now - 30 * i),
                        MessageStatus.Sent)
                }
            }
            idleUntil("muted") { chat.binding.chatMuteTipsText.visibility == View.VISIBLE }
            assertEquals("11", chat.binding.chatTimerHours.text.toString())
            val settings = JSONObject(Peer(server, "you37", socket = false).post("user/refresh").get("settings").toString())
            assertEquals(1, settings.getInt("disable_send_msg"))
        }
    }
}
