// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing): a purchase as the store
// reports it, read from its JSON (originalJson) with the store's signature beside it. The JSON holds
// orderId, packageName, productId, productIds, purchaseTime, purchaseState (0 purchased, 4 pending),
// purchaseToken, quantity, autoRenewing, acknowledged and obfuscatedAccountId.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    val purchaseToken: String
        get() = json.optString("purchaseToken")

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
                ?: return listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })
            return List(ids.length()) { ids.getString(it) }
        }

    /** The older name of [products]. */
    val skus: ArrayList<String>
        get() = ArrayList(products)

    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 0) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val isAcknowledged: Boolean
        get() = json.optBoolean("acknowledged", false)

    override fun equals(other: Any?) =
        other is Purchase && other.originalJson == originalJson && other.signature == signature

    override fun hashCode() = originalJson.hashCode() * 31 + signature.hashCode()

    override fun toString() = "Purchase. Json: $originalJson"

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
