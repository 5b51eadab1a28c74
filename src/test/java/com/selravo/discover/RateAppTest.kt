package com.selravo.discover

import android.content.Intent
import com.selravo.AppTest
import com.selravo.R
import com.selravo.core.cache.AppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 27: after a match the app asks for a rating; "Rate us" opens the app's Play Store page, and it isn't asked again. */
class RateAppTest : AppTest() {
    @Test
    fun rateAfterMatch() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            clickShown(activity, "btn_selectPositive") // "Rate us"
            val store = unwrap(shadowOf(activity).nextStartedActivity)
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(activity.packageName, store.data!!.getQueryParameter("id"))
            assertFalse(AppCache.showRateUs)
        }
    }
}
