/*
 * Likes the top card and then taps the chat's title to open the member's profile. From that
 * profile's action menu it blocks and then unblocks the member. After each step it checks the
 * account's blocked list on the server and the action button's text.
 */
package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.match.fragment.UserProfileScene
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 24: blocking a member from their profile's menu, and unblocking them there. */
class BlockTest : AppTest() {
    /**
     * Counts the blocked list through a fresh server login as "you", separate from the app's own
     * session.
     */
    private fun blocked() = memberPost("you", "blocked_list_v3").getJSONArray("list").length()

    @Test
    fun blockAndUnblock() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            later(3)
            tap(viewWithText(activity.top.requireView(), "Ava").parent as android.view.View) // the chat's title
            val profile = activity.top as UserProfileScene
            val action = profile.requireView().findViewById<android.widget.TextView>(R.id.profile_content_user_action_btn)

            tap(action)
            pickMenu(activity, 1) // Block
            clickShown(activity, "btn_selectPositive") // "Block now"
            assertEquals(1, blocked())
            assertEquals(activity.getString(R.string.match_profile_action_unblock_button), action.text.toString())

            tap(action)
            // Item 1 is Unblock once the member is blocked, and the test confirms nothing after
            // picking it.
            pickMenu(activity, 1) // Unblock
            assertEquals(0, blocked())
            assertEquals(activity.getString(R.string.match_profile_action_block_button), action.text.toString())
        }
    }
}
