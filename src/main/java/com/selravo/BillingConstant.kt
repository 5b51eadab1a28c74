/*
 * Lists billing product ids for one-time boost purchases and subscription tiers. It also picks
 * which pair of subscriptions to offer, based on the account's age.
 */
package com.selravo

import com.selravo.core.account.AccountStore

object BillingConstant {
    private const val INAPP_1_BOOST = "lite1boost"
    private const val INAPP_5_BOOSTS = "lite5boost"
    private const val INAPP_10_BOOSTS = "lite10boost"

    val ONE_TIME_PRODUCTS = setOf(
        INAPP_1_BOOST,
        INAPP_5_BOOSTS,
        INAPP_10_BOOSTS,
    )

    val SUBSCRIPTION_PRODUCTS = setOf(
        "android.vip1",
        "android.vip2",
        "android.svip1",
        "android.svip2",
    )

    /**
     * 30岁分界线，大于30岁用户显示1，其余显示2
     */
    fun getCurrentProductIds() = when {
        // Age 31 or more gets the 1 variants, while exactly 30 falls to the 2 variants.
        AccountStore.age > 30 -> setOf("android.vip1", "android.svip1")
        else -> setOf("android.vip2", "android.svip2")
    }
}
