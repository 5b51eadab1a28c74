/*
 * Turns a billing Purchase into token, product id and package parameters, using the first entry of
 * the purchase's skus list.
 */
package com.selravo.repository

import com.android.billingclient.api.Purchase
import com.drake.net.request.BodyRequest

private class PurchaseBoostParams(
    private val purchase: Purchase,
    private val packageName: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", purchase.purchaseToken)
        // first() throws NoSuchElementException if skus is empty.
        request.param("product_id", purchase.skus.first())
        request.param("package", packageName)
    }
}
