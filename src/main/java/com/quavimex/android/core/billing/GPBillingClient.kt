/*
 * Wraps the Play Billing client as one app-wide singleton that ties its connection to a Lifecycle,
 * caches product details and publishes owned purchases through two shared flows. init stores the
 * application context and the known product IDs and registers the lifecycle observer. It must run
 * before billingClient is first touched, since the lazy builder reads appContext. Once setup
 * succeeds, details for all known IDs are cached and both purchase types are queried. Results from
 * those queries and from onPurchasesUpdated go through processPurchases, which acknowledges
 * subscription purchases and emits subscriptions and one-time purchases on separate flows, while
 * failed setups and disconnects reconnect with a doubling delay until the lifecycle is destroyed.
 */
package com.quavimex.android.core.billing

import android.app.Activity
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * Acts as purchase listener, connection listener and lifecycle observer at once, so every callback
 * reads and writes the same flags, sets and cache.
 */
class GPBillingClient private constructor() : PurchasesUpdatedListener, BillingClientStateListener,
    DefaultLifecycleObserver {

  /**
   * Launched coroutines run on Dispatchers.Default, and the SupervisorJob keeps one failing
   * coroutine from cancelling the scope or its siblings.
   */
  private val externalScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  // Billing data flows
  private val _subscriptionPurchases = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = Int.MAX_VALUE)
  /**
   * The unlimited extra buffer means emit never suspends, and with no replay a collector only sees
   * lists emitted after it starts collecting.
   */
  private val _oneTimeProductPurchases = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = Int.MAX_VALUE)
  val subscriptionPurchases = _subscriptionPurchases.asSharedFlow()
  val oneTimeProductPurchases = _oneTimeProductPurchases.asSharedFlow()

  // Track known product IDs
  private var knownOneTimeProducts: MutableSet<String> = mutableSetOf()
  /**
   * These sets decide which list processPurchases puts a purchase in, and they are the IDs
   * queryAllProductDetails fetches. init replaces both sets, and the detail queries add to them.
   */
  private var knownSubscriptionProducts: MutableSet<String> = mutableSetOf()

  // Cache of queried product details
  private val productDetailsMap = ConcurrentHashMap<String, ProductDetails>()

  // Application context
  private lateinit var appContext: Context

  /**
   * Holds the delay before the next reconnect attempt. Each retry doubles it up to the 15-minute
   * cap, and a successful setup resets it to RECONNECT_TIMER_START_MILLISECONDS.
   */
  private var reconnectMilliseconds = 1000L
  /**
   * True only between a successful setup and the next disconnect, and onResume re-queries
   * purchases only while it is set.
   */
  private var billingSetupComplete = false
  /**
   * Set by onDestroy so that a later disconnect does not schedule a reconnect.
   */
  private var lifecycleIsDestroy = false

  // A flag to prevent multiple requests to queryPurchasesAsync if the billing flow is in process.
  private var billingFlowInProcess = false

  /**
   * Subscription purchases that processPurchases should neither acknowledge nor publish.
   */
  private val usedSubsPurchaseSet = HashSet<Purchase>()

  /**
   * Creates Billing client with [PendingPurchasesParams] parameter.
   */
  internal val billingClient: BillingClient by lazy {
    // Built on first access, which throws if init has not yet set the lateinit appContext. The
    // client reports purchases to onPurchasesUpdated and accepts pending one-time purchases.
    BillingClient.newBuilder(appContext)
      .setListener(this)
      .enablePendingPurchases(
        PendingPurchasesParams.newBuilder()
          .enableOneTimeProducts()
          .build(),
      )
      .build()
  }

  companion object {
    private const val TAG = "GPBillingClient"
    /**
     * While false, printLog drops every message.
     */
    private const val DEBUG = false

    // Maximum number of attempts to consume or acknowledge a purchase
    private const val MAX_RETRY_ATTEMPT = 3

    // Time of 2000 milliseconds (ms)
    private const val RECONNECT_TIMER_START_MILLISECONDS = 2L * 1000L

    // Max time of 15 minutes
    private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900_000L

    /**
     * The private constructor and this synchronized lazy give one shared client for the process,
     * created on first access.
     */
    val instance: GPBillingClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GPBillingClient() }
  }

  //region Billing Overrides

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    printLog("ON_CREATE")
    lifecycleIsDestroy = false
    // Connects only if not already connected, and the outcome arrives in onBillingSetupFinished.
    if (!billingClient.isReady) {
      printLog("BillingClient: Start connection...")
      billingClient.startConnection(this)
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    printLog("ON_DESTROY")
    // Set before closing, so that if onBillingServiceDisconnected follows it skips the reconnect.
    lifecycleIsDestroy = true

    if (billingClient.isReady) {
      printLog("BillingClient: closing connection")
      billingClient.endConnection()
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    printLog("ON_RESUME")
    // Returning from the purchase screen also triggers onResume. In that case launchBillingFlow
    // has set the flag, and the re-query is skipped because the result comes through
    // onPurchasesUpdated. The flag is then cleared for the next resume.
    if (billingSetupComplete && !billingFlowInProcess) {
      queryPurchases(BillingClient.ProductType.SUBS)
      queryPurchases(BillingClient.ProductType.INAPP)
    }
    if (billingFlowInProcess) {
      billingFlowInProcess = false
    }
  }

  override fun onBillingServiceDisconnected() {
    printLog("onBillingServiceDisconnected")
    // After destruction the connection was closed on purpose, so no retry is scheduled.
    if (!lifecycleIsDestroy) {
      billingSetupComplete = false
      retryBillingServiceConnectionWithExponentialBackoff()
    }
  }

  // Called when the BillingClient setup has finished, successfully or not.
  override fun onBillingSetupFinished(billingResult: BillingResult) {
    val responseCode = billingResult.responseCode
    val debugMessage = billingResult.debugMessage
    printLog("onBillingSetupFinished: $responseCode $debugMessage")
    // On success the backoff restarts at 2000 ms. Then details for all known products are cached
    // and both purchase types are queried, each in its own coroutine.
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
      billingSetupComplete = true
      queryAllProductDetails()
      queryPurchases(BillingClient.ProductType.SUBS)
      queryPurchases(BillingClient.ProductType.INAPP)
    } else {
      // Any other response code schedules another startConnection after the current delay.
      retryBillingServiceConnectionWithExponentialBackoff()
    }
  }

  private fun retryBillingServiceConnectionWithExponentialBackoff() {
    externalScope.launch {
      // The coroutine captures the delay before the doubling below runs, so each attempt waits the
      // old value. Starting from 1000 ms, retries wait 1000, 2000, 4000 ms and so on. After a
      // success they wait 2000, 4000 … 512000 ms, and the next doubled value of 1024000 is capped
      // to 900000.
      val delayMillis = reconnectMilliseconds
      delay(delayMillis)
      billingClient.startConnection(this@GPBillingClient)
    }
    reconnectMilliseconds =
      (reconnectMilliseconds * 2).coerceAtMost(RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
  }

  override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
    val responseCode = billingResult.responseCode
    val debugMessage = billingResult.debugMessage
    printLog("onPurchasesUpdated: $responseCode $debugMessage")
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      // Responses other than OK are only logged, and an OK result with no purchases ends here.
      if (purchases.isNullOrEmpty()) return
      externalScope.launch {
        processPurchases(purchases)
      }
    }
  }

  //endregion

  //region Public API

  fun init(
    context: Context,
    lifecycle: Lifecycle,
    subsProducts: Set<String> = emptySet(),
    oneTimeProducts: Set<String> = emptySet(),
  ) {
    // Keeps the application context rather than the one passed in, so the singleton does not hold
    // on to an Activity.
    appContext = context.applicationContext
    // The copies replace the earlier sets entirely, so calling init again drops IDs that the
    // detail queries added.
    knownSubscriptionProducts = subsProducts.toMutableSet()
    knownOneTimeProducts = oneTimeProducts.toMutableSet()

    // Adding the observer brings it up to the lifecycle's current state, so onCreate may already
    // run during this call.
    lifecycle.addObserver(this)

    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && !billingClient.isReady) {
      printLog("BillingClient: Start connection...")
      billingClient.startConnection(this)
    }
  }

  fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
    if (!billingClient.isReady) {
      printLog("launchBillingFlow: BillingClient is not ready")
    }
    // The not-ready check above only logs, so the launch is attempted anyway and its response code
    // goes back to the caller. OK only means the purchase screen was shown; the purchase itself
    // arrives in onPurchasesUpdated.
    val billingResult = billingClient.launchBillingFlow(activity, params)
    val responseCode = billingResult.responseCode
    printLog("launchBillingFlow: BillingResponse $responseCode ${billingResult.debugMessage}")
    // Marks the flow so that the next onResume skips its purchase re-query.
    if (responseCode == BillingClient.BillingResponseCode.OK) {
      billingFlowInProcess = true
    }
    return responseCode
  }

  // Marks a subscription purchase so that processPurchases skips it
  fun usedSubsPurchase(purchase: Purchase) {
    // Membership uses Purchase's equals and hashCode, and nothing in this class removes entries.
    usedSubsPurchaseSet.add(purchase)
  }

  /**
   * Consume this purchase token:
   * Returns `true` if the purchase was consumed successfully or if the response can fail gracefully.
   * Returns `false` otherwise.
   **/
  suspend fun consumePurchase(purchaseToken: String): Boolean {
    // Makes at most MAX_RETRY_ATTEMPT tries. It returns true on OK or on a code BillingResponse
    // treats as failing gracefully, and false on a non-recoverable or terrible failure.
    val params = ConsumeParams.newBuilder()
      .setPurchaseToken(purchaseToken)
      .build()

    for (i in 1..MAX_RETRY_ATTEMPT) {
      val consumePurchaseResult = billingClient.consumePurchase(params)
      val billingResult = consumePurchaseResult.billingResult

      val response = BillingResponse(billingResult.responseCode)
      if (response.isOk) {
        printLog("Acknowledge success - token: $purchaseToken")
        return true
      }

      if (response.canFailGracefully) {
        printLog("Token $purchaseToken is already owned.")
        return true
      }

      // A code in none of the checked categories goes straight to the next attempt without
      // waiting.
      if (response.isRecoverableError) {
        // Exponential backoff before the next attempt
        val delayMillis = (2.0.pow(i) * 500L).toLong()
        // A recoverable error waits 2^i × 500 ms: 1000 ms after attempt 1, 2000 after attempt 2
        // and 4000 after attempt 3, after which the loop ends.
        delay(delayMillis)

        if (i < MAX_RETRY_ATTEMPT) {
          printLog(
            "Retrying($i) to acknowledge for token $purchaseToken - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}",
          )
        }
      } else if (response.isNonrecoverableError || response.isTerribleFailure) {
        printLog(
          "Failed to acknowledge for token $purchaseToken - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}",
        )
        return false
      }
    }
    // Reached when every attempt ended in a recoverable or unclassified error.
    return false
  }

  /**
   * Uses the same retry schedule as consumePurchase, but the outcome is only logged, and callers
   * get Unit whether or not the acknowledgement succeeded.
   */
  private suspend fun acknowledgePurchase(purchaseToken: String) = withContext(Dispatchers.Default) {
    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()

    for (i in 1..MAX_RETRY_ATTEMPT) {
      val acknowledgePurchaseResult = billingClient.acknowledgePurchase(params)

      val response = BillingResponse(acknowledgePurchaseResult.responseCode)
      if (response.isOk) {
        printLog("Acknowledge success - token: $purchaseToken")
        return@withContext
      }

      if (response.canFailGracefully) {
        printLog("Token $purchaseToken is already owned.")
        return@withContext
      }

      if (response.isRecoverableError) {
        // Exponential backoff before the next attempt
        val delayMillis = (2.0.pow(i) * 500L).toLong()
        delay(delayMillis)

        if (i < MAX_RETRY_ATTEMPT) {
          printLog(
            "Retrying($i) to acknowledge for token $purchaseToken - code: ${acknowledgePurchaseResult.responseCode}, message: ${acknowledgePurchaseResult.debugMessage}",
          )
        }
      } else if (response.isNonrecoverableError || response.isTerribleFailure) {
        printLog(
          "Failed to acknowledge for token $purchaseToken - code: ${acknowledgePurchaseResult.responseCode}, message: ${acknowledgePurchaseResult.debugMessage}",
        )
        return@withContext
      }
    }
  }

  suspend fun queryOneTimeProductDetails(products: Set<String>): QueryResult<List<ProductDetails>> {
    val queriedProducts = mutableMapOf<String, ProductDetails>()
    // Serves from productDetailsMap only when every requested ID is cached. For example, asking
    // for {a, b} with only a cached gives 1 ≠ 2, so both are fetched again. An empty set matches
    // with 0 and returns an empty success without any query.
    productDetailsMap.forEach {
      if (products.contains(it.key)) {
        queriedProducts[it.key] = it.value
      }
    }
    if (queriedProducts.values.toList().size == products.size) {
      return QueryResult.success(queriedProducts.values.toList())
    } else {
      // The requested IDs join the known set, so later setups re-fetch them and processPurchases
      // treats their purchases as one-time products.
      knownOneTimeProducts.addAll(products)
      val (billingResult, productDetailsList) = queryProductDetails(
        BillingClient.ProductType.INAPP,
        products,
      )

      val responseCode = billingResult.responseCode
      val debugMessage = billingResult.debugMessage
      printLog("queryOneTimeProductDetails: $responseCode $debugMessage")
      val queryResponse = if (responseCode == BillingClient.BillingResponseCode.OK) {
        // Only an OK result updates the cache, and a null list still yields success with null.
        productDetailsList?.forEach { productDetails ->
          productDetailsMap[productDetails.productId] = productDetails
        }
        QueryResult.success(productDetailsList)
      } else {
        QueryResult.fail(responseCode, debugMessage)
      }
      return queryResponse
    }
  }

  /**
   * Mirrors queryOneTimeProductDetails for subscriptions, with the same cache check and caching
   * rules.
   */
  suspend fun querySubscriptionProductDetails(products: Set<String>): QueryResult<List<ProductDetails>> {
    val queriedProducts = mutableMapOf<String, ProductDetails>()
    productDetailsMap.forEach {
      if (products.contains(it.key)) {
        queriedProducts[it.key] = it.value
      }
    }
    if (queriedProducts.values.toList().size == products.size) {
      return QueryResult.success(queriedProducts.values.toList())
    } else {
      // Added IDs make processPurchases recognise purchases of them as subscriptions.
      knownSubscriptionProducts.addAll(products)
      val (billingResult, productDetailsList) = queryProductDetails(
        BillingClient.ProductType.SUBS,
        products,
      )

      val responseCode = billingResult.responseCode
      val debugMessage = billingResult.debugMessage
      printLog("querySubscriptionProductDetails: $responseCode $debugMessage")
      val queryResponse = if (responseCode == BillingClient.BillingResponseCode.OK) {
        productDetailsList?.forEach { productDetails ->
          productDetailsMap[productDetails.productId] = productDetails
        }
        QueryResult.success(productDetailsList)
      } else {
        QueryResult.fail(responseCode, debugMessage)
      }
      return queryResponse
    }
  }

  /**
   * Queries and caches the details of all known subscription and one-time products.
   */
  private fun queryAllProductDetails() {
    // Runs both queries one after the other in a single coroutine. Response codes are ignored, and
    // whatever list comes back is cached.
    externalScope.launch {
      if (knownSubscriptionProducts.isNotEmpty()) {
        val (_, subsProductsDetailsList) = queryProductDetails(
          BillingClient.ProductType.SUBS,
          knownSubscriptionProducts,
        )
        subsProductsDetailsList?.forEach { productDetails ->
          productDetailsMap[productDetails.productId] = productDetails
        }
      }
      if (knownOneTimeProducts.isNotEmpty()) {
        val (_, inAppProductsDetailsList) = queryProductDetails(
          BillingClient.ProductType.INAPP,
          knownOneTimeProducts,
        )

        inAppProductsDetailsList?.forEach { productDetails ->
          productDetailsMap[productDetails.productId] = productDetails
        }
      }
    }
  }

  private suspend fun queryProductDetails(
    productType: String,
    products: Set<String>,
  ): ProductDetailsResult = withContext(Dispatchers.IO) {
    // Builds one product entry per ID, all with the same type, and the whole query runs on
    // Dispatchers.IO.
    val productList = products.map { productId ->
      QueryProductDetailsParams.Product.newBuilder()
        .setProductId(productId)
        .setProductType(productType)
        .build()
    }

    val params = QueryProductDetailsParams.newBuilder()
      .setProductList(productList)
      .build()

    billingClient.queryProductDetails(params)
  }

  /**
   * Unlike processPurchases, this acknowledges every purchased but unacknowledged subscription
   * without checking known IDs or the used set, and it emits nothing. An empty result gives null
   * rather than an empty list.
   */
  suspend fun querySubsPurchases(): List<Purchase>? {
    printLog("querySubsPurchases")

    val params = QueryPurchasesParams.newBuilder()
      .setProductType(BillingClient.ProductType.SUBS)
      .build()

    val result = billingClient.queryPurchasesAsync(params)

    printLog("processPurchases: ${result.purchasesList.size} purchase(s)")
    val purchasesList = result.purchasesList
    if (purchasesList.isEmpty()) {
      return null
    }

    for (purchase in purchasesList) {
      if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
        acknowledgePurchase(purchase.purchaseToken)
      }
    }
    logAcknowledgementStatus(purchasesList)
    return purchasesList
  }

  /**
   * Returns one-time purchases as the store reports them, in any state, with no acknowledging,
   * consuming or emitting, and null when there are none.
   */
  suspend fun queryOneTimePurchases(): List<Purchase>? {
    printLog("queryOneTimePurchases")

    val params = QueryPurchasesParams.newBuilder()
      .setProductType(BillingClient.ProductType.INAPP)
      .build()

    val result = billingClient.queryPurchasesAsync(params)

    printLog("processPurchases: ${result.purchasesList.size} purchase(s)")
    val purchasesList = result.purchasesList

    if (purchasesList.isNotEmpty()) {
      return purchasesList
    }

    return null
  }

  fun queryPurchases(productType: String) {
    printLog("queryPurchases: $productType")

    // The caller returns before the query runs, and any non-empty result is published through the
    // flows by processPurchases.
    externalScope.launch {
      val params = QueryPurchasesParams.newBuilder()
        .setProductType(productType)
        .build()

      val result = billingClient.queryPurchasesAsync(params)

      if (result.purchasesList.isNotEmpty()) {
        processPurchases(result.purchasesList)
      }
    }
  }

  //endregion

  //region Helper fun

  private suspend fun processPurchases(purchasesList: List<Purchase>) {
    // Only PURCHASED entries count, so pending purchases are neither acknowledged nor emitted. A
    // purchase whose products appear in both known sets lands in both lists.
    printLog("processPurchases: ${purchasesList.size} purchase(s)")
    // Get List of Subscription Purchases and acknowledge them if needed
    val subsPurchases = purchasesList.filter { purchase ->
      purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
        purchase.products.any { knownSubscriptionProducts.contains(it) } && !usedSubsPurchaseSet.contains(
        purchase,
      )
    }
    // Each acknowledgement, retries included, finishes before anything is emitted below.
    for (purchase in subsPurchases) {
      if (!purchase.isAcknowledged) {
        acknowledgePurchase(purchase.purchaseToken)
      }
    }
    // Get List of One time Product Purchases
    val onTimeProductsPurchases = purchasesList.filter { purchase ->
      purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
        purchase.products.any { knownOneTimeProducts.contains(it) }
    }
    // Publish information about user ownership to be observable by application code.
    if (onTimeProductsPurchases.isNotEmpty()) {
      // One-time purchases are emitted without being acknowledged or consumed, and this class
      // never calls consumePurchase itself.
      _oneTimeProductPurchases.emit(onTimeProductsPurchases)
    }
    if (subsPurchases.isNotEmpty()) {
      _subscriptionPurchases.emit(subsPurchases)
    }
    // The counts cover the whole input list, including purchases filtered out above.
    logAcknowledgementStatus(purchasesList)
  }

  private fun logAcknowledgementStatus(purchasesList: List<Purchase>) {
    var acknowledgedCounter = 0
    var unacknowledgedCounter = 0
    for (purchase in purchasesList) {
      if (purchase.isAcknowledged) {
        acknowledgedCounter++
      } else {
        unacknowledgedCounter++
      }
    }
    printLog("logAcknowledgementStatus: acknowledged=$acknowledgedCounter unacknowledged=$unacknowledgedCounter")
  }

  internal fun printLog(message: String) {
    // DEBUG is a compile-time constant, so while it is false every call does nothing.
    if (DEBUG) {
      Timber.tag(TAG).d(message)
    }
  }

  //endregion
}
