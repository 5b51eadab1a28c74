/*
 * Sends a purchase token, product id and package name, taking the product id from a plain sku
 * string instead of a Purchase object.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class PaymentNotifyParams(
    private val token: String,
    private val sku: String,
    private val packageName: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("token", token)
        request.param("product_id", sku)
        request.param("package", packageName)
    }
}
