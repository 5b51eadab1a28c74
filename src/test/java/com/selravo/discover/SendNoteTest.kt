package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.match.fragment.SendSuperLikeScene
import com.selravo.business.pay.fragment.PayVipScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 20: a note with a like is for VIPs; a free account that writes one meets the paywall and sends nothing. */
class SendNoteTest : AppTest() {
    @Test
    fun freeAccountMeetsPaywall() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_content_about_me_note_icon)
            val note = activity.top as SendSuperLikeScene
            note.requireView().findViewById<android.widget.EditText>(R.id.etNote).setText("Coffee on Sunday?")
            tap(note.requireView(), R.id.btnSend)
            assertTrue(activity.top is PayVipScene)
        }
        // Ava likes every new account: a like would have matched.
        assertEquals(0, memberPost("you", "matched_list_v3").getJSONArray("list").length())
    }
}
