/*
 * Turns a billing Purchase into token, product id and package parameters, taking the product id
 * from the first entry of products.
 */
package com.selravo.repository

import com.android.billingclient.api.Purchase
import com.drake.net.request.BodyRequest

private class PurchaseVipParams(
    private val purchase: Purchase,
    private val packageName: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", purchase.purchaseToken)
        // first() throws NoSuchElementException if products is empty.
        request.param("product_id", purchase.products.first())
        request.param("package", packageName)
    }
}
