/*
 * Opens About from settings and taps the terms and privacy entries. Each tap must start
 * WebActivity with a web_url containing terms-of-use or privacy-policy, read back from
 * Robolectric.
 */
package com.selravo.settings

import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.business.account.fragment.settings.AboutScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 53: About opens the terms and the privacy policy in WebActivity. */
class AboutTest : SettingsAppTest() {
    @Test
    fun legalPagesOpen() = openSettings("sami") { activity ->
        activity.top.click(R.id.setting_about_btn)
        assertTrue(activity.top is AboutScene)
        activity.top.click(R.id.settings_terms)
        // nextStartedActivity takes the intent off Robolectric's record, so the second call sees
        // only the privacy tap's intent.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, terms.component!!.className)
        assertTrue(terms.getStringExtra("web_url")!!.contains("terms-of-use"))
        activity.top.click(R.id.settings_privacy_text)
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("web_url")!!.contains("privacy-policy"))
    }
}
