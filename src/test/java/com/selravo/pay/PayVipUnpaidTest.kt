/*
 * Signs in an account aged 30 or under, with a TestStore that never pays, and opens the pay screen
 * from the account tab's vip_type_btn. Once a plan container lists three plans, the first
 * subscribe button found is tapped. The test checks the single product the store was asked for. It
 * then checks that no congratulation appears, membership stays 0 and PayVipScene stays on top.
 */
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
 * Job 45's rule: with the stand-in store as it is (it never pays), a purchase the user starts ends unpaid: no
 * dialog, no VIP, the pay screen stays. An account of 30 or younger is offered the "2" products.
 */
class PayVipUnpaidTest : AppTest() {
    /**
     * This resets the static store after the test, so the non-paying store does not leak into
     * other tests.
     */
    @After
    fun unpaidStore() {
        BillingClient.store = PlayStore()
    }

    @Test
    fun unpaidPurchaseLeavesTheAccountFree() {
        val store = TestStore(pays = false).also { BillingClient.store = it }
        // Mia is 27.
        signIn("young", like = "200002").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            // One second of looper time comes first, as clickText does, to get past the app's
            // click throttle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            account.requireView().findViewsOf<View>().first { it.id == R.id.vip_type_btn }.performClick()
            idle()
            // 400 ms of looper time clears the 300 ms that PayVipScene waits before it asks for
            // the products.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            idle()
            val pay = activity.top as PayVipScene
            idleUntil("plans shown") {
                pay.requireView().findViewsOf<ViewGroup>().any { it.id == R.id.vip_skus_container && it.childCount == 3 }
            }
            // The first subscribe button found is the one that asks for android.svip2, as checked
            // below.
            pay.requireView().findViewsOf<View>().first { it.id == R.id.vip_sub_btn }.performClick()
            idleUntil("store asked") { store.asked.isNotEmpty() }
            // The extra idle lets the app act on the store's unpaid answer before the checks run.
            idle()

            // svip2 belongs to the 30-or-under product set that PurchaseRulesTest checks.
            assertEquals(listOf("android.svip2"), store.asked)
            assertTrue(activity.viewsWithText("Congratulations!").isEmpty())
            assertEquals(0, AccountStore.membership)
            assertTrue(activity.top is PayVipScene)
        }
    }
}
