/*
 * Simulates losing and regaining Wi-Fi through the ConnectivityManager shadow, and writes two
 * Sending messages to Realm while offline. After reconnecting it checks which message ends as
 * Failure and which as Sent, and that user 200001 is stored.
 */
package com.selravo.background

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.im.core.model.MessageStatus
import com.selravo.im.core.realm.RealmManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * IM: after the network comes back the socket reconnects; messages still pending are resent (one
 * older than 5 minutes fails instead), and the unknown peer of the conversation is fetched
 * (user/profile_v3).
 */
class ImReconnectTest : AppTest() {
    @Test
    fun reconnectResendsPending() {
        signIn("mona", like = "200003").onActivity {
            // Forty idle rounds give the sign-in's background work time to settle before the
            // network is cut.
            idle(40)
            val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
            // The active network and its info are saved first, so the same objects can be restored
            // and passed to onAvailable later.
            val network = cm.activeNetwork
            val online = cm.activeNetworkInfo
            shadowOf(cm).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
            )
            // Changing the network info alone notifies no one, so each registered callback is told
            // the network was lost.
            shadowOf(cm).networkCallbacks.forEach { it.onLost(network!!) }
            idle()

            // Written while offline, as the chat stores a message it sends.
            fun pending(id: String, text: String, ts: Long) = RealmManager.insertOrUpdateMessage(
                JSONObject().put("type", 0).put("client_msg_id", id).put("message", text).put("user_id", "200001")
                    .put("args", "").put("ts", ts).put("from_me", 1), MessageStatus.Sending
            )
            // Its ts is six minutes ago in seconds, past the 5-minute limit, so this message must
            // end as Failure.
            pending("c-old", "still there?", (System.currentTimeMillis() - 6 * 60_000) / 1000)
            // A ts of 0 is not treated as too old; this message is expected to be sent.
            pending("c-new", "hello Ava", 0)
            assertEquals(2, RealmManager.getMessageList(MessageStatus.Sending).size)

            shadowOf(cm).setActiveNetworkInfo(online)
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network!!) }
            // Sixty idle rounds give the reconnect, the resend and the profile fetch time to
            // finish.
            idle(60)
            assertEquals(listOf("still there?"), RealmManager.getMessageList(MessageStatus.Failure).map { it.message })
            assertTrue(RealmManager.getMessageList(MessageStatus.Sent).any { it.message == "hello Ava" })
            assertTrue(RealmManager.checkUserIsExists("200001"))
        }
    }
}
