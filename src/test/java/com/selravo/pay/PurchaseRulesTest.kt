/*
 * Runs under Robolectric with a plain Application. GlobalContext, MMKV and an empty AccountStore
 * are set up before each test. The first test maps a birthday through AccountMapper and reads
 * which product ids BillingConstant offers for the resulting age. The second test buys
 * subscriptions through its own Play client against a paying TestStore. It then drives
 * GPBillingClient's start and its onPurchasesUpdated, and reads each purchase's acknowledged flag
 * back from the store.
 */
package com.selravo.pay

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.quavimex.android.core.billing.GPBillingClient
import com.selravo.BillingConstant
import com.selravo.common.GlobalContext
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 16's purchase rules: which subscriptions an account is offered by age, and acknowledging a purchase once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseRulesTest {
    /**
     * This is a getter, so each use reads the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun store() {
        GlobalContext.init(app)
        MMKV.initialize(app)
        // Clearing AccountStore keeps one test's age or settings from carrying into the next.
        AccountStore.clear()
    }

    @After
    fun unpaidStore() {
        BillingClient.store = PlayStore()
    }

    @Test
    fun productIdsFollowTheAgeFromTheBirthday() {
        fun idsBornOn(birthday: LocalDate): Set<String> {
            // Mapping the JSON sets AccountStore.age, as the asserts after each call show. The ids
            // are read only after that.
            AccountMapper().transform(JSONObject().put("birthday", birthday.toString()))
            return BillingConstant.getCurrentProductIds()
        }
        val today = LocalDate.now()
        // 31 (two days past the 31st birthday) is over 30; 30 (two days before it) is not.
        assertEquals(setOf("android.vip1", "android.svip1"), idsBornOn(today.minusYears(31).minusDays(2)))
        assertEquals(31, AccountStore.age)
        // The two-day margins keep both cases clear of the birthday itself. Born 31 years less 2
        // days ago, the 31st birthday is still 2 days off, so the age is 30.
        assertEquals(setOf("android.vip2", "android.svip2"), idsBornOn(today.minusYears(31).plusDays(2)))
        assertEquals(30, AccountStore.age)
    }

    @Test
    fun paidSubscriptionIsAcknowledgedOnlyWhenNotYet() {
        // The @After below puts back a plain PlayStore.
        BillingClient.store = TestStore(pays = true)
        // The test's own Play client buys, so the app hears only of what the test hands it.
        val bought = ArrayList<Purchase>()
        // orEmpty turns a null purchase list from the listener into an empty one, so bought only
        // ever gains real purchases.
        val play = BillingClient.newBuilder(app).setListener { _, purchases -> bought += purchases.orEmpty() }.build()
        play.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        // launchBillingFlow needs an activity, and a bare one built and set up by Robolectric is
        // used.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun buy(productId: String): Purchase {
            var details: ProductDetails? = null
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()
            play.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
                details = list.single()
            }
            // This relies on the query's callback having filled details by now. If it has not,
            // details!! fails the test.
            val item = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details!!)
                .setOfferToken(details!!.subscriptionOfferDetails!!.first().offerToken).build()
            assertEquals(BillingResponseCode.OK,
                play.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(item)).build()).responseCode)
            // Idling the main looper delivers the purchase to this client's listener.
            shadowOf(Looper.getMainLooper()).idle()
            // single fails unless exactly one purchase holds this product.
            return bought.single { productId in it.products }
        }
        fun acknowledged(productId: String): Boolean {
            var owned = emptyList<Purchase>()
            play.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, list ->
                owned = list
            }
            // This asks the store each time, so a poll sees the app's acknowledgement as soon as
            // the store records it.
            return owned.single { productId in it.products }.isAcknowledged
        }
        // Polls every 10 ms and idles the main looper between checks. It fails after 5 seconds,
        // naming what it waited for.
        fun waitFor(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // A paid purchase the store holds unacknowledged when billing starts (as MainActivity starts it) is acknowledged.
        buy("android.vip1")
        // A bare lifecycle owner is held at CREATED and given to GPBillingClient.init as its
        // lifecycle.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        // Starting GPBillingClient with the app's product lists is what must find vip1 already
        // held and acknowledge it.
        GPBillingClient.instance.init(app, owner.lifecycle, BillingConstant.SUBSCRIPTION_PRODUCTS, BillingConstant.ONE_TIME_PRODUCTS)
        waitFor("the purchase found at start acknowledged") { acknowledged("android.vip1") }

        // Of the purchases then reported, only the one not yet acknowledged and not yet handled is acknowledged.
        val told = buy("android.vip2")
        // This is a copy of vip2's purchase whose JSON claims it is acknowledged, while the store
        // still holds it unacknowledged. It only stays unacknowledged if the app believes the
        // flag.
        val toldAcknowledged = Purchase(JSONObject(told.originalJson).put("acknowledged", true).toString(), told.signature)
        val handled = buy("android.svip2")
        // Marking svip2 as used before it is reported means it must be skipped when the list
        // arrives.
        GPBillingClient.instance.usedSubsPurchase(handled)
        val fresh = buy("android.svip1")
        // All three are reported together, as a store update would deliver them. Only fresh,
        // android.svip1, is neither acknowledged nor handled.
        GPBillingClient.instance.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(toldAcknowledged, handled, fresh))
        waitFor("the new purchase acknowledged") { acknowledged("android.svip1") }
        // These are read after svip1's acknowledgement has been seen.
        assertFalse("a purchase reported as acknowledged is acknowledged again", acknowledged("android.vip2"))
        assertFalse("a handled purchase is acknowledged", acknowledged("android.svip2"))
        assertTrue(acknowledged("android.vip1"))
    }
}
