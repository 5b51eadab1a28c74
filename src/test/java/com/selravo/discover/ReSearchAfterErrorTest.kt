package com.selravo.discover

import com.drake.net.NetConfig
import com.selravo.AppTest
import com.selravo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Match tab searches again after an error: with no location fix it shows the error view, whose
 * "Try again" searches once there is one (with no network, that search fails into the same view, without
 * a crash); a like answered with error 310 (daily recommendations used up) starts a new search instead of
 * a message.
 */
class ReSearchAfterErrorTest : AppTest() {
    @Test
    fun searchesAgain() {
        signIn("you", like = "200003").onActivity { activity ->
            val match = activity.matchScene
            waitFor(31) { activity.shown("edit_preferences_btn").isNotEmpty() } // no fix comes
            val retry = activity.shown("edit_preferences_btn").single() as android.widget.TextView
            assertEquals(activity.getString(R.string.button_try_again), retry.text.toString())

            setLocation()
            // No network: the API host doesn't resolve. The search fails into the same error view, and the app
            // doesn't crash (on a phone an exception left on any thread ends it).
            val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            val api = NetConfig.host
            NetConfig.host = "http://api.selravo.invalid/"
            tap(retry)
            later(2)
            NetConfig.host = api
            Thread.setDefaultUncaughtExceptionHandler(handler)
            assertTrue(crashes.toString(), crashes.isEmpty())
            assertTrue(activity.shownText().contains(activity.getString(R.string.network_error)))

            tap(retry)
            waitFor { match.topCard != null }
            assertNotNull(match.topCard)

            val requests = Requests()
            requests.failPath = "new_like_user_v3"
            requests.failCode = 310
            tap(match.topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            waitFor { requests.to("match_users_v4").isNotEmpty() && match.topCard != null }
            // A new search: without the last search's hst_id.
            val search = requests.to("match_users_v4")
            assertTrue(search.toString(), search.isNotEmpty() && !search.last().contains("hst_id"))
            assertNotNull(match.topCard)
        }
    }
}
