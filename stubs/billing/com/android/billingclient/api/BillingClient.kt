// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing; the Play Store app
// is not on these machines). It talks to the in-process PlayStore held in BillingClient.store instead of
// the Play Store: it lists the products of PlayCatalog, and a purchase is paid only when the store's
// pay() says so. The default store refuses every purchase, so launchBillingFlow ends in USER_CANCELED and
// queryPurchasesAsync finds nothing. Main code never sets the store; only a test may install one that pays.
// Setup and purchase results reach their listeners later on the main thread; the query, acknowledge and
// consume listeners are answered at once on the calling thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(
    private val context: Context,
    private val listener: PurchasesUpdatedListener,
) {
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var connected = false

    val isReady: Boolean get() = connected

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /**
     * Opens the "purchase screen": the answer goes to the PurchasesUpdatedListener, and the result
     * returned here only says whether the flow could start.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "The client is not connected")
        val item = params.productDetailsParamsList.singleOrNull()
            ?: return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Exactly one product must be given")
        val product = PlayCatalog.find(item.productDetails.productId, item.productDetails.productType)
            ?: return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No such product")
        val offers = product.subscriptionOfferDetails
        if (offers != null && offers.none { it.offerToken == item.offerToken }) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "A subscription needs one of its offer tokens")
        }
        val store = store
        val replaced = params.subscriptionUpdateParams?.oldPurchaseToken
        if (store.owned(product.productType).any { product.productId in it.products && it.purchaseToken != replaced }) {
            return BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "The product is already owned")
        }
        main.post {
            if (store.pay(product, item.offerToken)) {
                val purchase = store.record(context.packageName, product, params.obfuscatedAccountId, replaced)
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
            } else {
                listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "The purchase was not paid"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!connected) {
            listener.onProductDetailsResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            return
        }
        val found = params.productList.mapNotNull { PlayCatalog.find(it.productId, it.productType) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), found)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!connected) {
            listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), emptyList())
            return
        }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), store.owned(params.productType))
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = when {
            !connected -> BillingResponseCode.SERVICE_DISCONNECTED
            store.acknowledge(params.purchaseToken) -> BillingResponseCode.OK
            else -> BillingResponseCode.ITEM_NOT_OWNED
        }
        listener.onAcknowledgePurchaseResponse(BillingResult(code))
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val code = when {
            !connected -> BillingResponseCode.SERVICE_DISCONNECTED
            store.consume(params.purchaseToken) -> BillingResponseCode.OK
            else -> BillingResponseCode.ITEM_NOT_OWNED
        }
        listener.onConsumeResponse(BillingResult(code), params.purchaseToken)
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams): Builder = this

        fun build(): BillingClient = BillingClient(
            context.applicationContext ?: context,
            requireNotNull(listener) { "A PurchasesUpdatedListener is required" },
        )
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)

        /**
         * The Play account every client of this process buys with. Its default refuses to pay; main
         * code never sets this, a test may replace it with a PlayStore whose pay() answers true.
         */
        @JvmStatic
        @Volatile
        var store: PlayStore = PlayStore()
    }
}
