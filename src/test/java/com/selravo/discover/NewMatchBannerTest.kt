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
        start("you", like = "200003").onActivity { activity ->
            tap(cards(activity).topCard!!, R.id.profile_header_like_btn)
            clickShown(activity, "btn_selectPositive") // the first-like tips: "Like"
            assertTrue(Alerter.isShowing())
            assertTrue(activity.shownText(), activity.shownText().contains("Ava"))
            assertTrue(activity.top is ChatScene)
        }
    }
}
