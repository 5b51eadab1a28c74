/*
 * Taps the feedback row in settings and reads the next intent Robolectric recorded: it must be a
 * SENDTO to a mailto URI whose subject starts with the signed-in account's name and a slash.
 */
package com.selravo.settings

import android.content.Intent
import com.selravo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 52: feedback opens an e-mail to support whose subject names the account. */
class FeedbackTest : SettingsAppTest() {
    @Test
    fun feedbackOpensMail() = openSettings("rita") { activity ->
        activity.top.click(R.id.setting_feedback_text)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Feedback from rita/"))
    }
}
