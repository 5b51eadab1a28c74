// Stand-in for Google Play Billing's BillingResult (com.android.billingclient:billing): a response code
// (BillingClient.BillingResponseCode) with a message for the log.
package com.android.billingclient.api

class BillingResult @JvmOverloads constructor(
    val responseCode: Int,
    val debugMessage: String = "",
) {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}
