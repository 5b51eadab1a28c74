/*
 * Checks that the token the server stored at sign-in starts with "fcm-", then calls the service's
 * onNewToken directly. Once pending work has run, the server's device_token should hold the new
 * value.
 */
package com.selravo.background

import android.content.Intent
import com.selravo.AppTest
import com.selravo.services.PushMessagingService
import com.selravo.standin.ServerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Push: the token is uploaded at start (user/device_token), and a new token replaces it. */
class PushTokenTest : AppTest() {
    @Test
    fun newTokenIsUploaded() {
        signIn("dora", like = "200003").onActivity {
            assertTrue(ServerState.device(server, "device_token")!!.startsWith("fcm-"))
            // An empty Intent is enough here because only onNewToken is called, not startCommand.
            val service = Robolectric.buildService(PushMessagingService::class.java, Intent()).create().get()
            service.onNewToken("fcm-new")
            idle()
            assertEquals("fcm-new", ServerState.device(server, "device_token"))
        }
    }
}
