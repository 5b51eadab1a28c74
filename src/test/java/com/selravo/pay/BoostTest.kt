/*
 * Buys a boost pack and spends it, using a TestStore that pays, set into the static
 * BillingClient.store. The dialog's "0 Boost" makes its action button lead to PayBoostScene. The
 * first pack's pay button buys lite1boost and returns to MainScene. The reopened dialog's "1
 * Boost" action then spends the pack, which the test reads back from LoginCache.boostStatus.
 */
package com.selravo.pay

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.BoostDialogScene
import com.selravo.business.pay.fragment.PayBoostScene
import com.selravo.core.cache.LoginCache
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 44: with no boosts the Boost dialog leads to PayBoostScene; a paid pack (test-only store) reaches the
 * server (gp_purchase), the dialog then counts it (boost_status) and "Boost now" spends it (boost_user) on
 * the 3 hours that the dialog's timer counts.
 */
class BoostTest : AppTest() {
    /**
     * Runs after every test, so a paying store set here does not carry into later tests that read
     * the same static field.
     */
    @After
    fun unpaidStore() {
        BillingClient.store = PlayStore()
    }

    @Test
    fun buyABoostThenBoost() {
        val store = TestStore(pays = true).also { BillingClient.store = it }
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_boost_btn)
            val dialog = activity.top as BoostDialogScene
            val count = dialog.requireView().findViewById<TextView>(R.id.boost_count_title_text)
            // The exact "0 Boost" matters, because with no boosts the action button opens the pay
            // scene.
            idleUntil("status shown") { count.text.toString() == "0 Boost" }
            dialog.click(R.id.boost_action_btn)

            val pay = activity.top as PayBoostScene
            val list = pay.requireView().findViewById<RecyclerView>(R.id.pay_boost_list_rv)
            // Rows exist only after the packs load and the list lays them out, so row 0 is awaited
            // before its button is tapped.
            idleUntil("packs listed") { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.boost_pay_btn).performClick()
            idleUntil("bought and closed") { activity.top is MainScene }
            // The store notes each product it is asked for, so this proves exactly one purchase,
            // of lite1boost.
            assertEquals(listOf("lite1boost"), store.asked)

            account.click(R.id.account_boost_btn)
            val again = activity.top as BoostDialogScene
            val count2 = again.requireView().findViewById<TextView>(R.id.boost_count_title_text)
            idleUntil("one boost") { count2.text.toString() == "1 Boost" }
            again.click(R.id.boost_action_btn)
            // time_to_go is in seconds, so the millisecond clock is divided by 1000 before
            // comparing.
            idleUntil("boosting") { JSONObject(LoginCache.boostStatus).getLong("time_to_go") > System.currentTimeMillis() / 1000 }
            assertEquals(0, JSONObject(LoginCache.boostStatus).getInt("boost_cnt"))
            // 3 * 3600 = 10800 seconds is three hours. The 60 seconds of slack covers the time
            // between the boost starting and this check.
            assertTrue(JSONObject(LoginCache.boostStatus).getLong("time_to_go") > System.currentTimeMillis() / 1000 + 3 * 3600 - 60)
        }
    }
}
