package com.selravo.discover

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.activities.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 26: opening a shared-profile link puts that member's card on top, even one the search would not find. */
class SharedProfileLinkTest : AppTest() {
    @Test
    fun linkedCardOnTop() {
        setLocation()
        val main = signIn("you", like = "200003")
        // Emma lives in Los Angeles, out of the search radius; a friend shares her profile.
        val link = memberPost("you", "get_share_url_v3", "prof_id" to "200005").getString("url")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<SplashActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)).close()
        main.onActivity { activity ->
            waitFor { cards(activity).topCard!!.name.startsWith("Emma") }
            val name = cards(activity).topCard!!.name
            assertTrue(name, name.startsWith("Emma"))
        }
    }
}
