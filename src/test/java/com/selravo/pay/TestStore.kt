package com.selravo.pay

import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails

/** The billing stand-in's store as a test sets it: it pays when [pays] (tests only) and notes each product asked for. */
class TestStore(private val pays: Boolean) : PlayStore() {
    val asked = ArrayList<String>()

    override fun pay(product: ProductDetails, offerToken: String?): Boolean {
        asked += product.productId
        return pays
    }
}
