/*
 * Dislikes every card until none are left, recording their names, then brings the passed members
 * back and checks which one returns first; after emptying the stack again, it follows the
 * review-liked button to the Connections tab.
 */
package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.ContactScene
import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 17: with no cards left, "review passed" brings the passed members back, "review I liked" opens Connections. */
class ReviewPassedTest : AppTest() {
    @Test
    fun passedComeBack() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            val match = cards(activity)
            val passed = mutableListOf<String>()
            // The first dislike is tapped outside the loop because it opens a tips dialog to
            // confirm, and its name is not recorded.
            tap(match.topCard!!, R.id.profile_header_dislike_btn)
            clickShown(activity, "btn_selectPositive") // the first-dislike tips: "Not interested"
            // The loop ends when topCard is null, the empty stack on which the review buttons
            // appear.
            while (match.topCard != null) {
                passed += match.topCard!!.name
                tap(match.topCard!!, R.id.profile_header_dislike_btn)
            }
            waitFor { activity.shown("review_passed_btn").isNotEmpty() }
            tap(activity.shown("review_passed_btn").single())
            waitFor { match.topCard != null }
            // Newest passed first.
            assertEquals(passed.last(), match.topCard!!.name)

            // The returned members are passed again to empty the stack once more.
            while (match.topCard != null) tap(match.topCard!!, R.id.profile_header_dislike_btn)
            waitFor { activity.shown("review_liked_btn").isNotEmpty() }
            tap(activity.shown("review_liked_btn").single())
            val main = activity.top as MainScene
            // Connections is the ContactScene in MainScene's list, and it being shown proves that
            // the tab opened.
            assertTrue(main.sceneList.first { it is ContactScene }.requireView().isShown)
        }
    }
}
