package com.selravo.discover

import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.AppTest
import com.selravo.R
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.event.ReSearchEvent
import com.selravo.common.ext.postEvent
import com.selravo.im.core.realm.RealmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 15: MatchScene's cards. A like back to someone who likes you makes a match that is stored and
 * announced; a like to someone who doesn't only sends the card away; a dislike too. Neither comes back.
 */
class SwipeCardsTest : AppTest() {
    @Test
    fun likeAndDislike() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            val match = cards(activity)
            val matched = mutableListOf<NewMatchedEvent>()
            LiveEventBus.get(NewMatchedEvent::class.java).observeForever { matched += it }

            // Ava likes every new account, so she comes first.
            assertTrue(match.topCard!!.name, match.topCard!!.name.startsWith("Ava"))
            tap(match.topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            waitFor { matched.isNotEmpty() } // the like's reply
            assertEquals("Ava", matched.single().user.username)
            assertNotNull(RealmManager.getConversationByUserId("200001"))
            activity.onBackPressed() // the chat the match opened
            later()

            val liked = match.topCard!!.name
            tap(match.topCard!!, R.id.profile_header_like_btn)
            assertEquals(1, matched.size)
            assertEquals(1, RealmManager.getNewMatchesConversations().size) // a match without messages is a new match, not a chat
            val passed = match.topCard!!.name
            assertNotEquals(liked, passed)
            tap(match.topCard!!, R.id.profile_header_dislike_btn)
            assertNotEquals(passed, match.topCard?.name)

            postEvent(ReSearchEvent())
            waitFor { match.topCard != null }
            val seen = mutableListOf<String>()
            while (match.topCard != null) {
                seen += match.topCard!!.name
                tap(match.topCard!!, R.id.profile_header_dislike_btn)
            }
            assertTrue(seen.toString(), seen.none { it == liked || it == passed || it.startsWith("Ava") })
        }
    }
}
