/*
 * Handles buying boosts with coins or through Google Play one-time purchases. From construction,
 * the view model collects the billing client's one-time purchases and sends each one to the server
 * through handlePurchase. buySku only opens the Play purchase screen, and its result comes back
 * through that collected flow. Successful server replies update LoginCache.boostStatus and then
 * call finish().
 */
package com.selravo.business.pay.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.quavimex.android.core.billing.buildBillingFlowParams
import com.quavimex.android.core.billing.launchBillingFlow
import com.quavimex.android.core.billing.setProductDetailsParams
import com.quavimex.android.core.billing.GPBillingClient
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.http.ErrorCode
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.json.JSONObject

class PayBoostViewModel(private val repository: RemoteRepository):
    BaseViewModel(){
    init{
        viewModelScope.launch {
            //one-time product purchase flow
            GPBillingClient.instance.oneTimeProductPurchases.distinctUntilChanged().collect { purchaseList ->
                purchaseList.forEach { purchase ->
                    handlePurchase(purchase)
                }
            }
        }
    }
    fun buySku(activity: Activity, pd: ProductDetails){
        //create a new billing flow
        val billingFlowParams = buildBillingFlowParams(AccountStore.userId){
            setProductDetailsParams(pd)
        }
        billingFlowParams.launchBillingFlow(activity)
    }
    fun getBoostByCoins(){
        dialogRequest({
            repository.getBoostByCoins()
        }, {
            // When boost_status is absent, the cache is left unchanged, but the screen still
            // finishes.
            if (it.has("boost_status")){
                LoginCache.boostStatus = it.optString("boost_status")
            }
            finish()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }
    internal fun handlePurchase(purchase: Purchase){
        dialogRequest({
            val packageName = GlobalContext.instance.packageName
            repository.purchaseBoost(purchase, packageName)
        }, {
            // Only boost_cnt is merged into the cached status, so fields such as time_to_go keep
            // their earlier values.
            if (it.has("boost_cnt")){
                val boostStatus = JSONObject(LoginCache.boostStatus)
                boostStatus.put("boost_cnt", it.optInt("boost_cnt"))
                LoginCache.boostStatus = boostStatus.toString()
            }
            finish()
        }, {
            // 112: the purchase was already handled, treat it as done
            if (it.code == 112){
                finish()
            }else {
                showToast(ErrorCode.getErrorMessage(it.code))
            }
        })
    }

}
