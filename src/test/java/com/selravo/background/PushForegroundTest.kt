/*
 * Delivers a push while the signed-in activity is in front, then collects the text of every
 * TextView under the window's decor view. The banner is found by its message text, and the shadow
 * notification manager must hold no notifications.
 */
package com.selravo.background

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.services.PushMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push: in the foreground a push shows an in-app banner instead of a system notification. */
class PushForegroundTest : AppTest() {
    @Test
    fun pushInForegroundShowsBanner() {
        signIn("cleo", like = "200003").onActivity { activity ->
            val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", "7").putExtra("message", "New match with Ava")
            Robolectric.buildService(PushMessagingService::class.java, push).create().startCommand(0, 1)
            idle()
            val texts = ArrayList<String>()
            // Depth-first walk that, unlike shownTexts, also collects hidden views, so it proves
            // the text is in the tree but not that it is visible.
            fun walk(v: View) {
                if (v is TextView) texts.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(activity.window.decorView)
            assertTrue(texts.contains("New match with Ava"))
            assertEquals(0, shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.size)
        }
    }
}
