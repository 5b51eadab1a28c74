package com.selravo.chat

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.fragment.MatchedListScene
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MessageScene
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 29: Messages -> All matches lists the member that the account matched. */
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
            val adapter = matched.requireView().findViewById<RecyclerView>(R.id.matched_list_rv).adapter as ContactDetailsAdapter
            idleUntil("matches listed") { adapter.data.isNotEmpty() }
            assertEquals(listOf("Ava"), adapter.data.map { it.username })
        }
    }
}
