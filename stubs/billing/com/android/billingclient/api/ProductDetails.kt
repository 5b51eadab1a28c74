// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing): what the store
// tells about a product. A one-time product has one price; a subscription has offers (a base plan, or a
// promotional offer with an offerId on top of it), each with its pricing phases. The stand-in store's
// products come from PlayCatalog.
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class OneTimePurchaseOfferDetails internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
    )

    class SubscriptionOfferDetails internal constructor(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    /** One stretch of a subscription at one price: [billingPeriod] is an ISO 8601 period such as "P3M". */
    class PricingPhase internal constructor(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val billingPeriod: String,
    )

    override fun toString() = "ProductDetails(productId=$productId, productType=$productType, name=$name)"
}
