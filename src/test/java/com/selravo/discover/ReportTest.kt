package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.match.fragment.ReportScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Job 23: reporting a member from the card's menu with a reason. */
class ReportTest : AppTest() {
    @Test
    fun reportFromCard() {
        setLocation()
        start("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_content_user_action_btn)
            pickMenu(activity, 0) // Report
            val report = activity.top as ReportScene
            val reasons = report.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.report_recyclerview)
            tap(reasons.getChildAt(0))
            assertEquals(activity.getString(R.string.user_reported_success), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.top is ReportScene)
        }
    }
}
