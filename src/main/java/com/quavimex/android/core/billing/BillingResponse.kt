package com.quavimex.android.core.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Sorts a Play Billing response code into what the caller should do next:
 * go on, treat it as done, retry, or give up.
 */
@JvmInline
value class BillingResponse(private val code: Int) {

  val isOk: Boolean
    get() = code == BillingResponseCode.OK

  // The item is already owned: the purchase needs no further work.
  val canFailGracefully: Boolean
    get() = code == BillingResponseCode.ITEM_ALREADY_OWNED

  // Transient failures that a later attempt may get past.
  val isRecoverableError: Boolean
    get() = code == BillingResponseCode.SERVICE_DISCONNECTED

  // Failures that retrying won't change.
  val isNonrecoverableError: Boolean
    get() = code in setOf(
      BillingResponseCode.USER_CANCELED,
      BillingResponseCode.ITEM_UNAVAILABLE,
      BillingResponseCode.ITEM_NOT_OWNED,
    )

  // The request itself was wrong (bad arguments or product setup).
  val isTerribleFailure: Boolean
    get() = code == BillingResponseCode.DEVELOPER_ERROR
}
