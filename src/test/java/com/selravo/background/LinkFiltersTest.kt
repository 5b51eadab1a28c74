/*
 * Resolves two implicit VIEW intents through the package manager to check which activity the
 * manifest routes each link to. The share link is then launched into the resolved splash activity,
 * and the test reads what it cached: the path segment 200001 should become the cached match's
 * profile id. The Spotify callback is only resolved, never launched.
 */
package com.selravo.background

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.activities.MainActivity
import com.selravo.activities.SplashActivity
import com.selravo.core.cache.AppCache
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Deep links: a shared-profile link opened from outside reaches SplashActivity through its intent
 * filter and is kept for the match screen; the Spotify redirect reaches MainActivity.
 */
class LinkFiltersTest : AppTest() {
    @Test
    fun linksReachTheirActivities() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Each probe is browsable and limited to the app's own package, so resolution can only
        // pick one of this app's activities, the way a link opened from a browser would.
        fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val share = view("https://www.appservice.example/share/200001?prof_key=k9")
        val target = app.packageManager.resolveActivity(share, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)
        // setClassName makes the launch explicit to the resolved activity, and close() ends the
        // scenario before the cached link is read.
        ActivityScenario.launch<SplashActivity>(share.setClassName(target.packageName, target.name)).close()
        assertEquals("200001", AppCache.linkMatch!!.profId)

        val spotify = app.packageManager.resolveActivity(view("selravo-spotify://callback?code=c1"), 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, spotify.name)
    }
}
