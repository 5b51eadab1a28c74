/*
 * Checks that exchanging coins for a boost is refused for an account without enough coins. The
 * account tab's boost button and get-more lead to PayBoostScene. Its exchange button must show
 * coins_not_enough and leave the scene on top. The reopened Boost dialog must still count 0.
 */
package com.selravo.pay

import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.account.viewsWithText
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.BoostDialogScene
import com.selravo.business.pay.fragment.PayBoostScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 44's coin rule: without enough coins the exchange (coins_for_boost) is refused and no boost is added. */
class BoostCoinsTest : AppTest() {
    @Test
    fun exchangeWithoutCoinsIsRefused() {
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_boost_btn)
            activity.top.click(R.id.boost_get_more_btn)
            val pay = activity.top as PayBoostScene
            pay.click(R.id.boost_exchange_btn)
            // The refusal arrives after the server answers, so the test waits for the message
            // instead of checking at once.
            idleUntil("refused") { activity.viewsWithText(activity.getString(R.string.coins_not_enough)).isNotEmpty() }
            assertTrue(activity.top is PayBoostScene)

            // This pops PayBoostScene so the account tab's boost button can open the dialog again.
            activity.requireNavigationScene().pop()
            idle()
            account.click(R.id.account_boost_btn)
            val count = (activity.top as BoostDialogScene).requireView().findViewById<TextView>(R.id.boost_count_title_text)
            // The count text fills in once the status loads. Waiting for any text keeps the exact
            // check below from reading an empty label.
            idleUntil("status shown") { count.text.isNotEmpty() }
            assertEquals("0 Boost", count.text.toString())
        }
    }
}
