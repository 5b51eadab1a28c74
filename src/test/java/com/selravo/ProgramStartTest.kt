/*
 * Checks that a launcher start has set up the app's Koin context and HTTP host. It then checks
 * that the launch intent opens SplashActivity with LaunchScene on top of its navigation stack, and
 * draws the window into a PNG file.
 */
package com.selravo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drake.net.NetConfig
import com.free.hookup.dating.apps.wild.App
import com.selravo.activities.SplashActivity
import com.selravo.business.login.fragment.LaunchScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * The program starts as the launcher starts it: App runs both startups, and SplashActivity shows
 * LaunchScene. Saves what the screen shows to app/target/screenshots/launch.png.
 */
class ProgramStartTest : AppTest() {

    @Test
    fun launcherShowsLaunchScene() {
        // Fetching the application as App makes the test fail at once with a cast error if the
        // manifest names another Application class.
        val app = ApplicationProvider.getApplicationContext<App>()
        // CoreStartup started Koin, BusinessStartup pointed Net at the stand-in server.
        assertTrue(GlobalContext.getOrNull() != null)
        assertEquals(server.apiUrl(), NetConfig.host)

        // The intent comes from the package manager, so the test follows the manifest's launcher
        // entry rather than naming SplashActivity; the non-null assertion fails if no launcher
        // activity is declared.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { activity ->
                assertTrue(activity is SplashActivity)
                val navigation = (activity as SplashActivity).requireNavigationScene()
                assertTrue(navigation.sceneList.last() is LaunchScene)

                val decor = activity.window.decorView
                // The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero
                // width or height, so the window must already have been measured here.
                val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(bitmap))
                // The system property screenshot.dir overrides the folder; without it the path is
                // relative to the working directory.
                val dir = File(System.getProperty("screenshot.dir", "target/screenshots"))
                dir.mkdirs()
                FileOutputStream(File(dir, "launch.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
