/*
 * Opens a card's action menu, picks its first entry, taps the first reason, and waits for the
 * report page to go away before checking for the success text.
 */
package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.match.fragment.ReportScene
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 23: reporting a member from the card's menu with a reason. */
class ReportTest : AppTest() {
    @Test
    fun reportFromCard() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_content_user_action_btn)
            // Index 0 must be the Report entry, because the next line casts the top scene to
            // ReportScene.
            pickMenu(activity, 0) // Report
            val report = activity.top as ReportScene
            val reasons = report.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.report_recyclerview)
            // The first reason row that is laid out is enough; the test does not depend on which
            // reason it is.
            tap(reasons.getChildAt(0))
            waitFor { activity.top !is ReportScene } // the report's reply closes the page
            assertFalse(activity.top is ReportScene)
            assertTrue(activity.shownText(), activity.shownText().contains(activity.getString(R.string.user_reported_success)))
        }
    }
}
