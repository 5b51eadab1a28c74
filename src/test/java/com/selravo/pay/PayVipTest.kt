package com.selravo.pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStore
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.findViewsOf
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.account.viewsWithText
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.core.account.AccountStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 45: with a store that pays (test only), buying VIP from the Account card runs to the server's record
 * (gp_payment_notify_v2), the "Congratulations" dialog and the VIP state; a VIP then sees no VIP tab.
 */
class PayVipTest : AppTest() {
    @After
    fun unpaidStore() {
        BillingClient.store = PlayStore()
    }

    @Test
    fun paidVipIsRecordedAndCongratulated() {
        val store = TestStore(pays = true).also { BillingClient.store = it }
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            openSvipCard(account)
            val pay = activity.top as PayVipScene
            idleUntil("plans shown") { plansShown(pay) }
            pay.click(R.id.vip_tab)
            // The VIP page is the pager's second.
            pay.requireView().findViewsOf<View>().last { it.id == R.id.vip_sub_btn }.performClick()
            idleUntil("congratulated") { activity.viewsWithText("Congratulations!").isNotEmpty() }

            // The account is 35: the product for ages over 30.
            assertEquals(listOf("android.vip1"), store.asked)
            assertEquals(1, AccountStore.membership)
            activity.viewsWithText("OK").last { it.text.toString() == "OK" }.performClick()
            idleUntil("pay page closed") { activity.top is MainScene }

            // A VIP gets the SVIP page alone.
            openSvipCard(account)
            val again = activity.top as PayVipScene
            idleUntil("plans shown") { plansShown(again) }
            assertEquals(View.GONE, again.requireView().findViewById<View>(R.id.vip_tab).visibility)
        }
    }

    /** Every page of the pay screen lists its three plans. */
    private fun plansShown(pay: PayVipScene) =
        pay.requireView().findViewsOf<ViewGroup>().filter { it.id == R.id.vip_skus_container }.let { pages ->
            pages.isNotEmpty() && pages.all { it.childCount == 3 }
        }

    private fun openSvipCard(account: com.bytedance.scene.Scene) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        account.requireView().findViewsOf<View>().first { it.id == R.id.vip_type_btn }.performClick()
        // PayVipScene waits 300 ms before it asks for the products.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idle()
    }
}
