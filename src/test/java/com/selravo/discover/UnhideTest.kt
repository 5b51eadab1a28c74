package com.selravo.discover

import com.selravo.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Job 18: a hidden profile gets the hidden view on the Match tab; "unhide" unhides it on the server and searches. */
class UnhideTest : AppTest() {
    @Test
    fun unhideSearches() {
        // An account that hid its profile (from another phone).
        server.readyAccount("you", "200003")
        memberPost("you", "user/settings", "hide_from_all" to "1")
        allowLocation()

        signIn("you").onActivity { activity ->
            val match = activity.matchScene
            waitFor { activity.shown("edit_preferences_btn").isNotEmpty() }
            val unhide = activity.shown("edit_preferences_btn").single()
            assertEquals(activity.getString(com.selravo.R.string.match_unhidden), (unhide as android.widget.TextView).text.toString())
            tap(unhide)
            waitFor { match.topCard != null }
            assertNotNull(match.topCard)
        }
        assertEquals(0, memberPost("you", "user/refresh").getJSONObject("settings").getInt("hide_from_all"))
    }
}
