/*
 * Checks that withdrawing location permission while signed in brings up the location settings page
 * once the app comes back, and that granting permission from its button returns to the main scene.
 * Moving the activity through STARTED and back to RESUMED stands for returning to the app.
 */
package com.selravo.onboarding

import android.Manifest
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.CheckLocationSettingsScene
import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CheckLocationSettingsTest : AppTest() {
    @Test
    fun deniedLocationIsAskedForAgainAndThePageClosesOnceAllowed() {
        val main = signIn("omar", like = "200003")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The permission is denied after sign-in, so only the check on resume sees it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Back in the app after turning location off: MainScene checks again.
        main.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        main.onActivity { activity ->
            idle()
            assertEquals(CheckLocationSettingsScene::class, activity.top::class)
            activity.top.click(R.id.location_action_btn)
            // The button raises a runtime permission request, and answering it with a grant is
            // what closes the page.
            activity.answerPermissionRequest(grant = true)
            idle()
            assertEquals(MainScene::class, activity.top::class)
        }
    }
}
