/*
 * Checks that a member whose VIP has lapsed is shown the payment page on the next launch, and that
 * the launch after it goes straight to the main scene. reopen() imitates a launcher start: it
 * launches the package's launch activity, captures the intent that activity starts next, and
 * launches MainActivity with it. Each scenario is closed before the next one starts.
 */
package com.selravo.onboarding

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.activities.MainActivity
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.PayVipScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DiscountVipTest : AppTest() {

    /** Opens the program from the launcher again, as a signed-in user does; returns MainActivity. */
    private fun reopen(): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var main: Intent? = null
        // The launch activity is used only to learn which intent it starts; its scenario is closed
        // right after.
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { splash ->
            splash.onActivity { idle(); main = shadowOf(it).nextStartedActivity }
        }
        // The !! fails the test if the launch activity started nothing.
        return ActivityScenario.launch<MainActivity>(main!!).also { idle() }
    }

    @Test
    fun lapsedVipIsOfferedTheDiscountOnce() {
        signIn("rosa", like = "200003").onActivity { assertEquals(MainScene::class, it.top::class) }.close()
        server.lapseVip("rosa")
        reopen().onActivity { activity ->
            waitFor { activity.top is PayVipScene }
        }.close()
        reopen().onActivity { assertEquals(MainScene::class, it.top::class) }
    }
}
