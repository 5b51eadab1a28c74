/*
 * Gives the Play account a vip1 subscription that the app has not been told of. The test buys it
 * through a client it builds itself on a paying TestStore, and checks that membership is still 0.
 * Tapping restore purchases in Settings must then raise AccountStore.membership to 1. A plain
 * PlayStore is put back after the test.
 */
package com.selravo.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 46: a VIP subscription the Play account owns (bought elsewhere, the server has no record of it) is
 * restored from Settings: querySubsPurchases -> gp_payment_notify_v2 makes the account VIP.
 */
class RestorePurchasesTest : AppTest() {
    @After
    fun unpaidStore() {
        BillingClient.store = PlayStore()
    }

    @Test
    fun restoreMakesTheOwnedSubscriptionCount() {
        signIn("you", like = "200003").onActivity { activity ->
            BillingClient.store = TestStore(pays = true)
            // Another install of the app bought VIP with this Play account.
            val play = BillingClient.newBuilder(activity).setListener { _, _ -> }
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
            play.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {}
                override fun onBillingServiceDisconnected() {}
            })
            var vip: ProductDetails? = null
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId("android.vip1")
                .setProductType(BillingClient.ProductType.SUBS).build()
            // The callback is expected to have filled vip before the next line reads it with !!.
            play.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
                vip = list.single()
            }
            val item = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(vip!!)
                .setOfferToken(vip!!.subscriptionOfferDetails!!.first().offerToken).build()
            // Launching the flow makes the store own vip1 without the app's own billing client
            // hearing of it.
            play.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(item)).build())
            idle()
            // Still 0, because nothing has told the app or the server of the purchase yet.
            assertEquals(0, AccountStore.membership)

            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_settings_btn)
            activity.top.click(R.id.setting_restore_purchases_text)
            // Waits until the restore has gone to the server and the answer has set membership to
            // 1.
            idleUntil("restored") { AccountStore.membership == 1 }
        }
    }
}
