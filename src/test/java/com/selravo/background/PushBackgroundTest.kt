/*
 * Signs in, sends the main screen to the background and overwrites the stored username. It then
 * delivers a messaging-event intent to the push service built through Robolectric. After the
 * screen resumes, exactly one notification must carry the push text, and the username must be back
 * to the signed-in name.
 */
package com.selravo.background

import android.app.NotificationManager
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.services.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: a "liked me" push in the background posts a system notification and refreshes the user. */
class PushBackgroundTest : AppTest() {
    @Test
    fun pushInBackgroundNotifies() {
        val main = signIn("bea", like = "200003")
        main.toBackground()
        // A wrong name makes the refresh visible: "bea" can only come back if the account is
        // reloaded from the server.
        AccountStore.username = "stale"
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "2").putExtra("message", "Ava liked you")
        // startCommand hands the push intent to the service as the system would when starting it.
        Robolectric.buildService(PushMessagingService::class.java, push).create().startCommand(0, 1)
        idle()
        main.moveToState(Lifecycle.State.RESUMED)
        idle()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Ava liked you", shadowOf(shown[0]).contentText.toString())
        assertEquals("bea", AccountStore.username)
    }
}
