package com.selravo.chat

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.fragment.MatchedListScene
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MessageScene
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.discover.clickShown
import com.selravo.discover.pickMenu
import com.selravo.discover.tap
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 29: Messages -> All matches lists the member that the account matched, and drops them once blocked. */
class MatchedListTest : AppTest() {
    @Test
    fun allMatchesListsTheMatch() {
        val app = signIn("you29", like = "200004")
        // Ava likes every new account, so liking her back is a match.
        Peer(server, "you29", socket = false).like("200001")
        app.onActivity { activity ->
            val messages = (activity.top as MainScene).tab<MessageScene>(2, R.id.messageFragment)
            idle()
            messages.requireView().withText(activity.getString(R.string.all_matches))!!.performClick()
            idle()
            val matched = activity.top as MatchedListScene
            val list = matched.requireView().findViewById<RecyclerView>(R.id.matched_list_rv)
            val adapter = list.adapter as ContactDetailsAdapter
            idleUntil("matches listed") { adapter.data.isNotEmpty() }
            assertEquals(listOf("Ava"), adapter.data.map { it.username })

            // Her profile from the list -> its action menu -> Block -> "Block now", and back: she is no longer listed.
            touch(list.getChildAt(0))
            val profile = activity.top as UserProfileScene
            tap(profile.requireView(), R.id.profile_content_user_action_btn) // at the profile's end
            pickMenu(activity, 1) // Block
            clickShown(activity, "btn_selectPositive") // "Block now"
            touch(profile.requireView().findViewById(R.id.profile_back_btn))
            assertEquals(matched, activity.top)
            assertEquals(emptyList<String>(), adapter.data.map { it.username })
        }
    }
}
