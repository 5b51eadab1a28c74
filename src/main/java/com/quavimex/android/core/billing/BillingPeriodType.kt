/*
 * Billing period strings recognised by the pricing extensions, each matching its constant's name.
 */
package com.quavimex.android.core.billing

enum class BillingPeriodType(val value: String) {
    P1W("P1W"),
    P4W("P4W"),
    P1M("P1M"),
    P3M("P3M"),
    P6M("P6M"),
    P1Y("P1Y")
}
