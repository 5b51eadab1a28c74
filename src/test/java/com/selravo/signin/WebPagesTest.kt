/*
 * Clicks each touchable span in the launcher's terms text and checks that each click starts
 * WebActivity, gathering that intent's extras as strings to find the page's address and title.
 */
package com.selravo.signin

import android.text.Spanned
import android.widget.TextView
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.common.ext.TouchableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 6: the launcher's terms and privacy links open WebActivity on their pages. */
class WebPagesTest : SignInScreens() {
    @Test
    fun termsAndPrivacyOpenWebActivity() {
        launcher().onActivity { activity ->
            val tips = activity.top.requireView().findViewById<TextView>(R.id.termsOrPrivateText)
            val links = (tips.text as Spanned).let { it.getSpans(0, it.length, TouchableSpan::class.java) }
            val opened = links.map { link ->
                link.onSpanClick(tips)
                // Robolectric's nextStartedActivity takes the intent off its queue, so each click
                // is checked against its own intent.
                val web = shadowOf(activity).nextStartedActivity
                assertEquals(WebActivity::class.java.name, web.component!!.className)
                web.extras!!.keySet().map { web.extras!!.get(it).toString() }
            }
            assertEquals(2, opened.size)
            // The address only has to contain the path, but the title must equal a whole extra
            // value; the spans are checked in getSpans order, terms first.
            assertTrue(opened[0].toString(), opened[0].any { it.contains("terms-of-use") } && "Terms of Use" in opened[0])
            assertTrue(opened[1].toString(), opened[1].any { it.contains("privacy-policy") } && "Privacy Policy" in opened[1])
        }
    }
}
