/*
 * Checks the enable-notifications prompt. With notifications off before sign-in, the prompt is the
 * first scene, and its button leads to a permission request whose grant returns to the main scene.
 * A later resume does not show the prompt again, even though notifications are still off.
 */
package com.selravo.onboarding

import android.app.NotificationManager
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.EnableNotificationScene
import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EnableNotificationTest : AppTest() {
    @Test
    fun promptShowsOnceAndClosesWhenTheUserAllows() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Set before sign-in, so the first main scene already finds notifications off.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val main = signIn("nina", like = "200003")
        main.onActivity { activity ->
            assertEquals(EnableNotificationScene::class, activity.top::class)
            // The prompt's button uses the location_action_btn id.
            activity.top.click(R.id.location_action_btn)
            activity.answerPermissionRequest(grant = true)
            idle()
            assertEquals(MainScene::class, activity.top::class)
        }
        // Notifications are still off, but the prompt was shown once already.
        main.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        // Idling after the resume lets any re-check run before the top scene is asserted.
        main.onActivity { idle(); assertEquals(MainScene::class, it.top::class) }
    }
}
