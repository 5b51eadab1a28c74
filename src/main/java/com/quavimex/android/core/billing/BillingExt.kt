/*
 * Extension helpers over Google Play Billing types that read prices and billing periods from
 * product details and subscription offers, and assemble BillingFlowParams. buildBillingFlowParams
 * starts a builder with the account id and personalised-offer flag. It then applies the caller's
 * block, which usually calls the product or subscription-update setters here. launchBillingFlow
 * hands the built params to GPBillingClient.instance.
 */
package com.quavimex.android.core.billing

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Compares phases by price in micros, so with a 0-micros trial and a 9990000 recurring phase this
 * picks the trial; minBy and maxBy throw on an empty phase list.
 */
val ProductDetails.SubscriptionOfferDetails.minPricingPhase: ProductDetails.PricingPhase
    get() = pricingPhases.pricingPhaseList.minBy { it.priceAmountMicros }

val ProductDetails.SubscriptionOfferDetails.maxPricingPhase: ProductDetails.PricingPhase
    get() = pricingPhases.pricingPhaseList.maxBy { it.priceAmountMicros }

/**
 * Uses only the first phase, so an offer whose first phase is a trial reports the trial's period.
 */
val ProductDetails.SubscriptionOfferDetails.billingPeriodType: BillingPeriodType
    get() = pricingPhases.pricingPhaseList.first().billingPeriodType

/**
 * Matches the period string exactly, so any period not listed in the enum, such as P2W, throws
 * NoSuchElementException.
 */
val ProductDetails.PricingPhase.billingPeriodType: BillingPeriodType
    get() = BillingPeriodType.values().first { it.value == billingPeriod }

/**
 * False when subscriptionOfferDetails is null, when it is empty, or when every offer id is null or
 * blank.
 */
val ProductDetails.hasOfferId: Boolean
    get() = subscriptionOfferDetails?.any {
        !it.offerId.isNullOrBlank()
    } == true

// Currency symbol/prefix that precedes the first digit of the formatted price
val ProductDetails.PricingPhase.currencyUnitFormat: String
    get() = formattedPrice.takeWhile { !it.isDigit() }

fun BillingFlowParams.Builder.setProductDetailsParams(
    details: ProductDetails,
    offsetToken: String? = null
): BillingFlowParams.Builder {
    val builder = BillingFlowParams.ProductDetailsParams
        .newBuilder()
        .setProductDetails(details)
    // A null or empty token leaves the offer token unset; either way the builder gets a one-item
    // product list.
    val param = if (offsetToken.isNullOrEmpty()) {
        builder.build()
    } else {
        builder
            .setOfferToken(offsetToken)
            .build()
    }

    return setProductDetailsParamsList(listOf(param))
}


/**
 * replacementMode defaults to 2 and is passed through unchanged, while the old purchase's token
 * identifies the subscription being replaced.
 */
fun BillingFlowParams.Builder.setSubscriptionUpdateParams(
    purchase: Purchase,
    replacementMode: Int = 2
): BillingFlowParams.Builder =
    setSubscriptionUpdateParams(
        BillingFlowParams.SubscriptionUpdateParams
            .newBuilder()
            .setOldPurchaseToken(purchase.purchaseToken)
            .setSubscriptionReplacementMode(replacementMode)
            .build()
    )

fun BillingFlowParams.launchBillingFlow(activity: Activity) {
    GPBillingClient.instance.launchBillingFlow(activity, this)
}

/**
 * Both settings are applied before the caller's block, so the block runs on a builder that already
 * carries them.
 */
fun buildBillingFlowParams(
    accountId: String,
    builder: BillingFlowParams.Builder.() -> Unit
): BillingFlowParams {
    return BillingFlowParams.newBuilder()
        .setIsOfferPersonalized(true)
        .setObfuscatedAccountId(accountId)
        .apply(builder)
        .build()
}
