/*
 * Sets up two accounts on the test server, has one send the other a like with a note through the
 * member API, then signs in as the receiver and passes cards until the sender's card is on top.
 */
package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.match.fragment.ViewSuperLikeNoteScene
import com.selravo.im.core.realm.RealmManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 21: a received note shows on the sender's card; reading it and liking back makes a match. */
class ReadNoteTest : AppTest() {
    @Test
    fun readAndLikeBack() {
        val me = server.readyAccount("you", "200001")
        // readyAccount's results are used later: me as the note's prof_id, him for the
        // conversation lookup.
        val him = server.readyAccount("him", "200004")
        memberPost("him", "note_like_user_v2", "prof_id" to me, "note" to "Coffee on Sunday?", "note_type" to "2")
        allowLocation()
        signIn("you").onActivity { activity ->
            val match = cards(activity)
            // Passes each card until the sender's card is on top; the loop relies on his card
            // being among the results.
            while (!match.topCard!!.name.startsWith("him")) pass(activity, match)
            tap(match.topCard!!, R.id.profile_comment_text)

            val note = activity.top as ViewSuperLikeNoteScene
            assertTrue(activity.shownText(), activity.shownText().contains("Coffee on Sunday?"))
            // Liking from the note page closes it and leaves a stored conversation with him.
            tap(note.requireView(), R.id.note_like_btn)
            assertFalse(activity.top is ViewSuperLikeNoteScene)
            assertNotNull(RealmManager.getConversationByUserId(him))
        }
    }
}
