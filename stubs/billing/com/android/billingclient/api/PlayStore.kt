// Stand-in part of Google Play Billing (not in the real library): the Play account the stand-in
// BillingClient buys with, and the catalogue of the products the app sells.
//
// PlayStore is the seam for tests. pay() decides whether a purchase is paid; the default refuses every
// purchase, so with it nothing is ever owned and the app stays unpaid. No main code sets
// BillingClient.store; a test may install `object : PlayStore() { override fun pay(...) = true }`.
// Paid purchases are kept by that store instance (a new instance owns nothing): subscriptions until they
// are replaced, one-time products until they are consumed.
//
// Purchase JSON is written like the store's; its "signature" is the Base64 SHA-256 digest of the JSON
// (a checksum a local server can recompute, not an RSA signature).
//
// PlayCatalog lists the product ids of BillingConstant: the boost packs lite1boost/lite5boost/lite10boost
// (one-time) and the subscriptions android.vip1/vip2/svip1/svip2, each with monthly, 3-month and 6-month
// base plans (no offerId) and a "save" promotional offer per plan (offerId set; first period at half price,
// then the plan's price). Prices are in US dollars.
package com.android.billingclient.api

import android.util.Base64
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

open class PlayStore {
    private val owned = LinkedHashMap<String, Pair<String, Purchase>>()

    /** Whether the account pays for [product] (a subscription through the offer with [offerToken]). */
    open fun pay(product: ProductDetails, offerToken: String?): Boolean = false

    internal fun owned(productType: String): List<Purchase> = synchronized(owned) {
        owned.values.filter { it.first == productType }.map { it.second }
    }

    internal fun record(packageName: String, product: ProductDetails, accountId: String?, replaced: String?): Purchase {
        val subscription = product.productType == BillingClient.ProductType.SUBS
        val json = JSONObject()
            .put("orderId", "GPA.%04d-%04d-%04d-%05d".format(Locale.US, *orderParts()))
            .put("packageName", packageName)
            .put("productId", product.productId)
            .put("productIds", JSONArray().put(product.productId))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", ""))
            .put("quantity", 1)
            .put("autoRenewing", subscription)
            .put("acknowledged", false)
        if (accountId != null) json.put("obfuscatedAccountId", accountId)
        val purchase = signed(json)
        synchronized(owned) {
            if (replaced != null) owned.remove(replaced)
            owned[purchase.purchaseToken] = product.productType to purchase
        }
        return purchase
    }

    internal fun acknowledge(purchaseToken: String): Boolean = synchronized(owned) {
        val (type, purchase) = owned[purchaseToken] ?: return false
        owned[purchaseToken] = type to signed(JSONObject(purchase.originalJson).put("acknowledged", true))
        true
    }

    internal fun consume(purchaseToken: String): Boolean = synchronized(owned) {
        if (owned[purchaseToken]?.first != BillingClient.ProductType.INAPP) return false
        owned.remove(purchaseToken)
        true
    }

    private fun signed(json: JSONObject): Purchase {
        val text = json.toString()
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        return Purchase(text, Base64.encodeToString(digest, Base64.NO_WRAP))
    }

    private fun orderParts(): Array<Any> {
        val n = orders.incrementAndGet()
        return arrayOf(n / 1_000_000_000_000 % 10_000, n / 100_000_000 % 10_000, n / 10_000 % 10_000, n % 100_000)
    }

    private companion object {
        val orders = AtomicLong(System.currentTimeMillis())
    }
}

internal object PlayCatalog {
    private val products: List<ProductDetails> by lazy {
        listOf(
            boost("lite1boost", "1 Boost", 3_990_000),
            boost("lite5boost", "5 Boosts", 14_990_000),
            boost("lite10boost", "10 Boosts", 24_990_000),
            subscription("android.vip1", "VIP", 24_990_000, 56_990_000, 89_990_000),
            subscription("android.vip2", "VIP", 19_990_000, 44_990_000, 71_990_000),
            subscription("android.svip1", "SVIP", 34_990_000, 79_990_000, 125_990_000),
            subscription("android.svip2", "SVIP", 29_990_000, 67_990_000, 107_990_000),
        )
    }

    fun find(productId: String, productType: String): ProductDetails? =
        products.firstOrNull { it.productId == productId && it.productType == productType }

    private fun boost(id: String, name: String, micros: Long) = ProductDetails(
        id, BillingClient.ProductType.INAPP, name, name,
        "$name to put your profile on top for 3 hours",
        ProductDetails.OneTimePurchaseOfferDetails(price(micros), micros),
        null,
    )

    private fun subscription(id: String, name: String, month: Long, quarter: Long, halfYear: Long): ProductDetails {
        val offers = listOf("P1M" to month, "P3M" to quarter, "P6M" to halfYear).flatMap { (period, micros) ->
            val plan = "${name.lowercase(Locale.US)}-${period.lowercase(Locale.US)}"
            val regular = ProductDetails.PricingPhase(price(micros), micros, period)
            val half = micros / 2 / 1_000_000 * 1_000_000 - 10_000
            listOf(
                ProductDetails.SubscriptionOfferDetails(
                    plan, null, "$id/$plan", ProductDetails.PricingPhases(listOf(regular)),
                ),
                ProductDetails.SubscriptionOfferDetails(
                    plan, "save", "$id/$plan/save",
                    ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(price(half), half, period), regular)),
                ),
            )
        }
        return ProductDetails(id, BillingClient.ProductType.SUBS, name, name, "$name membership", null, offers)
    }

    private fun price(micros: Long) = String.format(Locale.US, "$%.2f", micros / 1_000_000.0)
}
