/*
 * Starts SplashActivity with view intents and checks AppCache.linkMatch. A redirect with no
 * profile or invite values leaves it null. A share-path link fills profId from the path and
 * profKey from the query.
 */
package com.selravo

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selravo.activities.SplashActivity
import com.selravo.core.cache.AppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * SplashActivity reads a shared-profile link into AppCache.linkMatch, and nothing else as one.
 */
class DeepLinkTest : AppTest() {

    private fun launch(uri: String) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, SplashActivity::class.java)
        // launch returns once the activity is resumed, so the intent has been handled before close
        // destroys it.
        ActivityScenario.launch<SplashActivity>(intent).close()
    }

    @Test
    fun sharedProfileLinkIsKeptForTheMatchScreen() {
        // This URI has no prof_id, referring_code, share or invite segment, so parse gives null
        // and nothing is stored.
        launch("selravo-spotify://callback?code=x")
        assertNull(AppCache.linkMatch)

        // With no prof_id query, the id comes from the path segment after share.
        launch("https://www.appservice.example/share/u42?prof_key=k9")
        val match = AppCache.linkMatch!!
        assertEquals("u42", match.profId)
        assertEquals("k9", match.profKey)
    }
}
