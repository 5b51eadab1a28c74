package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.fragment.ChatScene
import com.tapadoo.alerter.Alerter
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 16: a match made on the cards shows the banner and opens the chat with that member. */
class NewMatchBannerTest : AppTest() {
    @Test
    fun matchOpensChat() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_header_like_btn)
            later()
            activity.shown("btn_selectPositive").last().performClick() // the first-like tips: "Like"
            // The banner stays 3 s of the clock after the like's reply, and the clock moves on while the test waits: look in short steps.
            repeat(200) { if (!Alerter.isShowing()) idle(1) }
            assertTrue(Alerter.isShowing())
            assertTrue(activity.shownText(), activity.shownText().contains(activity.getString(R.string.you_like_each_other, "Ava")))
            assertTrue(activity.top is ChatScene)
            assertTrue(activity.shownText(), activity.shownText().contains(activity.getString(R.string.chat_send_message_tips_title, "Ava")))
        }
    }
}
