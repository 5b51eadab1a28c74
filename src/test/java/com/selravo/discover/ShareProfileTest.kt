package com.selravo.discover

import android.content.Intent
import com.selravo.AppTest
import com.selravo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 22: the share button on a card hands the member's profile link to the share sheet. */
class ShareProfileTest : AppTest() {
    @Test
    fun shareSheetGetsLink() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_content_share_profile_btn)
            val share = unwrap(shadowOf(activity).nextStartedActivity)
            assertEquals(Intent.ACTION_SEND, share.action)
            val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, text.contains(server.apiUrl() + "share/200001?prof_key="))
        }
    }
}
