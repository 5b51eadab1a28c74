/*
 * Turns Google Play subscription purchases into a server-side VIP membership and starts new
 * subscription purchases. On creation it collects the billing client's subscription purchase
 * stream and sends each purchase to the repository. After a successful response it hands the
 * purchase back to the billing client, stores any nonzero membership, refreshes the user and posts
 * an upgrade event. launchBilling first looks for a current VIP subscription so the new flow can
 * carry update params for it. Both paths read AccountStore for the VIP flag and the user id.
 */
package com.selravo.business.pay.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.quavimex.android.core.billing.GPBillingClient
import com.quavimex.android.core.billing.buildBillingFlowParams
import com.quavimex.android.core.billing.launchBillingFlow
import com.quavimex.android.core.billing.setProductDetailsParams
import com.quavimex.android.core.billing.setSubscriptionUpdateParams
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountMapper
import com.selravo.repository.RemoteRepository
import com.selravo.utils.getRefreshKey
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

class PayVipViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Fires once for each verified purchase whose response carries a nonzero membership, so the
     * screen can react to the upgrade.
     */
    val payVipSuccess = Single2LiveEvent()

    init {

        viewModelScope.launch {

            // distinctUntilChanged drops a re-emitted equal purchase list, so the same list is not
            // sent to the server twice in a row.
            GPBillingClient.instance.subscriptionPurchases.distinctUntilChanged()
                .collect {

                    // The label lets return@loop skip only this purchase and go on to the next one
                    // in the list.
                    it.forEach loop@{ purchase ->

                        val productId = purchase.products.first()

                        // A VIP account does not need its VIP subscription verified again
                        if (com.selravo.core.account.AccountStore.isVIP && productId.startsWith("android.vip")) return@loop

                        dialogRequest(
                            { repository.purchaseVip(purchase, GlobalContext.instance.packageName) },
                            {
                                GPBillingClient.instance.usedSubsPurchase(purchase)

                                // A response without a membership key, or with membership 0, only
                                // hands the purchase back to the billing client, with no refresh
                                // or event.
                                if (it.has("membership")) {
                                    val membership = it.optInt("membership")
                                    if (membership != 0) {
                                        payVipSuccess.call()
                                        com.selravo.core.account.AccountStore.membership = membership

                                        refreshUser()
                                        postEvent(UpgradeVipEvent())
                                    }
                                }
                            },
                            { error ->
                                showToast(ErrorCode.getErrorMessage(error.code))
                            })
                    }
                }
        }
    }

    fun refreshUser() {
        // Fetches the account with the refresh key and passes the response to
        // AccountMapper.transform.
        request(
            { repository.refreshUser(getRefreshKey()) }, {
                AccountMapper().transform(it)

            })
    }


    fun launchBilling(activity: Activity, pd: ProductDetails, offer: ProductDetails.SubscriptionOfferDetails) {

        Timber.d("productId: ${pd.productId}   basePlanId: ${offer.basePlanId}   offerId: ${offer.offerId}")

        viewModelScope.launch {

            // A null query result, or no purchase whose first product starts with the VIP prefix,
            // leaves oldProduct null, so the flow is a plain new purchase.
            val oldProduct = GPBillingClient.instance.querySubsPurchases()?.firstOrNull {
                val productId = it.products.first()

                productId.startsWith("android.vip")
            }

            // The current user id is passed to the billing flow params builder.
            buildBillingFlowParams(com.selravo.core.account.AccountStore.userId) {
                setProductDetailsParams(pd, offer.offerToken)

                // Replace the existing VIP subscription, if any
                oldProduct?.let {
                    setSubscriptionUpdateParams(it, 1)
                }

            }.launchBillingFlow(activity)
        }
    }

}
