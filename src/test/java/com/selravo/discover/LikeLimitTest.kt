package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.core.cache.LoginCache
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The daily like limit of a free account (jobs.md §5): the search reply's next-like time (seconds) is
 * kept as the time the likes come back; until then a like is refused with the out-of-likes page (to the
 * paywall, which counts down to it), except a like back to someone who already likes you; a like's reply with
 * no next-like time clears it.
 */
class LikeLimitTest : AppTest() {
    companion object {
        /** Shadows AppTest's: the stand-in server starts with no free likes a day. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("standin.freeLikesPerDay", "0")
            AppTest.server
        }
    }

    @Test
    fun outOfLikesUntilReset() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            val match = cards(activity)
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            val toMidnight = Duration.between(now, LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC)).toMillis()
            val resetIn = LoginCache.startMatchNextTime - System.currentTimeMillis()
            assertTrue("$resetIn vs $toMidnight", Math.abs(resetIn - toMidnight) < 60_000)

            // Ava already likes you: liking back is never refused.
            tap(match.topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            activity.onBackPressed() // the chat the match opened
            later()
            assertEquals(0L, LoginCache.startMatchNextTime)

            // That like's reply (next-like time 0) cleared the kept time; the server refuses this one and the card comes back.
            val next = match.topCard!!.name
            tap(match.topCard!!, R.id.profile_header_like_btn)
            assertEquals(next, match.topCard!!.name)
            assertEquals(0, memberPost("you", "i_like_list_v3").getJSONArray("list").length())
            tap(activity.shown("get_more_btn").single())
            assertTrue(activity.top is PayVipScene)
            // The refusal's reply kept the reset time again; the unlimited-likes page counts down to it.
            val left = LoginCache.startMatchNextTime - System.currentTimeMillis()
            assertTrue("$left vs $toMidnight", Math.abs(left - toMidnight) < 60_000)
            val (h, m, s) = (activity.shown("vip_time_text").single() as android.widget.TextView).text.split(" : ").map { it.toLong() }
            assertTrue("$h:$m:$s vs $toMidnight", Math.abs((h * 3600 + m * 60 + s) * 1000 - toMidnight) < 60_000)
        }
    }
}
