/*
 * Runs the main screen's background account work. init registers a process-wide foreground
 * observer, uploads the push token, checks the login discount offer, and collects subscription and
 * one-time purchase flows while the given lifecycle is resumed. Each purchase is reported to the
 * server: a boost result updates the cached boost count, and a nonzero membership triggers a user
 * refresh and an upgrade event. While the app is in the foreground, a timer calls refreshUser.
 * Going to the background resets the server push badge and stops the timer, and onCleared removes
 * the observer.
 */
package com.selravo.business.main.viewmodel

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.quavimex.android.core.billing.GPBillingClient
import com.quavimex.android.core.billing.hasOfferId
import com.selravo.BadgeLiveDataManager
import com.selravo.api.event.RefreshAccountUIEvent
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.core.account.AccountMapper
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.core.cache.LoginCache
import com.selravo.im.core.realm.RealmManager
import com.selravo.notify.NotifyWork
import com.selravo.repository.RemoteRepository
import com.selravo.utils.getRefreshKey
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class MainViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    //账号检查任务，一次账号检查完成算一次任务完成
    val checkTask = Single2LiveEvent()
    //登录保费打折页面
    val showSaveVipPage = Single2LiveEvent()

    /**
     * The observer is attached to ProcessLifecycleOwner, so onStart and onStop follow the whole
     * app entering the foreground or background, not this screen.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            startTimer()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // Each move to the background sends the local Realm unread count as the new push
            // badge.
            resetPushBadge()
            // A cancelled Timer cannot be rescheduled, so it is dropped here and the next onStart
            // builds a new one.
            refreshTimer?.cancel()
            refreshTimer = null
        }
    }

    fun init(lifecycle: Lifecycle) {
        // Adding the observer replays lifecycle events up to the current state, so if the app is
        // already started, onStart and the timer begin right away.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        Firebase.messaging.token.addOnSuccessListener {
            uploadPushToken(it!!)
        }

        refreshAccountSaveVip()

        viewModelScope.launch {
            // repeatOnLifecycle cancels collection when the lifecycle drops below RESUMED and
            // restarts it on the next resume; distinctUntilChanged drops consecutive equal lists
            // within one collection.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GPBillingClient.instance.subscriptionPurchases
                    .distinctUntilChanged()
                    .collect { purchases ->
                        for (purchase in purchases) {
                            Timber.d(Throwable())
                            // Each subscription purchase is passed to usedSubsPurchase before it
                            // is reported as a VIP purchase.
                            GPBillingClient.instance.usedSubsPurchase(purchase)
                            handlePurchase(false, purchase)
                        }
                    }
            }
        }

        viewModelScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GPBillingClient.instance.oneTimeProductPurchases
                    .distinctUntilChanged()
                    .collect { purchases ->
                        for (purchase in purchases) {
                            // One-time purchases are reported with isInApp true, which routes them
                            // to the boost endpoint.
                            handlePurchase(true, purchase)
                        }
                    }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // VIP users get any scheduled notification work cancelled each time this resumes.
        if (AccountStore.isVIP) {
            NotifyWork.cancelWork()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The process lifecycle outlives this ViewModel, so the observer must be removed here, or
        // it would keep the ViewModel referenced and restart timers.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        refreshTimer?.cancel()
        refreshTimer = null
    }

    fun uploadPushToken(token: String) {
        if (token.isNotBlank()) {
            request({
                repository.uploadPushToken(token)
            })
        }
    }

    private var refreshTimer: Timer? = null

    // Refreshes the user every five minutes while the app is in the foreground
    private fun startTimer() {
        // An initial delay of 0 means refreshUser runs at once on each foreground entry, then
        // every 300,000 ms on the timer's daemon thread.
        refreshTimer = fixedRateTimer(name = "", daemon = true, initialDelay = 0L, period = 5 * 60 * 1000L) {
            refreshUser()
        }
    }

    private fun resetPushBadge() {
        request({
            val badge = RealmManager.getUnReadMessageCount()
            repository.resetPushBadge(badge)
        })
    }

    fun refreshUser() {
        request({
            // The account, boost and channel requests are independent and may finish in any order.
            repository.refreshUser(getRefreshKey())
        }, {
            // The steps after this read AccountStore once the response has been mapped.
            AccountMapper().transform(it)
            // A loginMethod that is not numeric is stored as -1.
            AppCache.lastLoginMethod = AccountStore.loginMethod.toIntOrNull() ?: -1
            if (AccountStore.isVIP) {
                NotifyWork.cancelWork()
            }
            BadgeLiveDataManager.refresh()
            postEvent(RefreshAccountUIEvent())
            // checkTask fires only after a successful account refresh.
            checkTask.call()
        })

        request({
            repository.refreshBoostStatus()
        }, {
            val timeToGo = it.optLong("time_to_go")
            if (timeToGo > 0) {
                // Turns a relative wait into an absolute elapsed-realtime deadline, e.g. 90 s at
                // elapsedRealtime 1,000,000 ms is stored as 1,090,000; zero or missing values are
                // left unchanged.
                it.put("time_to_go", SystemClock.elapsedRealtime() + timeToGo * 1000)
            }
            AccountStore.boostStatus = it.toString()
        })
        //同步一下本地安装归因数据时用的userId和当前账号id不一致的请求，修正一下服务器数据
        if (AppCache.nonOrganicInstallInfo.isNotBlank() && AppCache.installRegisterUserId.isNotBlank()
            && AppCache.uploadedInstallInfoUserId != AccountStore.userId
        ) {
            // On success, the current userId is recorded, so the report is not repeated until the
            // account changes; a null AppsFlyer UID is sent as an empty string.
            request({
                repository.reportChannel(
                    AppCache.nonOrganicInstallInfo,
                    AppsFlyerLib.getInstance().getAppsFlyerUID(GlobalContext.instance) ?: ""
                )
            }, {
                AppCache.uploadedInstallInfoUserId = AccountStore.userId
            })
        }
    }

    private fun refreshAccountSaveVip() {
        //查询登录保费打折
        request(
            {
                repository.refreshVipSave()
            }
        , {
            // Only ret == 1 enables the discount; any other value or a missing ret clears it.
            LoginCache.vipSave = it.optInt("ret") == 1
            if (LoginCache.vipSave) {
                //查询有无subsOfferId
                viewModelScope.launch {
                    // An age above 30 selects the tier-1 product ids; an age of 30 or less selects
                    // tier 2.
                    val ids = if (AccountStore.age > 30) {
                        setOf("android.svip1", "android.vip1")
                    } else {
                        setOf("android.svip2", "android.vip2")
                    }
                    val result = GPBillingClient.instance.querySubscriptionProductDetails(ids)
                    if (result.isSuccess) {
                        LoginCache.hasSubsOfferId =
                            (result.data as? List<ProductDetails>)?.firstOrNull()?.hasOfferId == true
                        // The page is shown only when the query succeeds; a failure leaves
                        // hasSubsOfferId unchanged.
                        showSaveVipPage.call()
                    }
                }
            }
        })
    }

    private fun handlePurchase(isInApp: Boolean, purchase: Purchase) {
        if (isInApp) {
            request({
                repository.purchaseBoost(purchase, GlobalContext.instance.packageName)
            }, {
                // Only boost_cnt is overwritten in the cached JSON; its other fields are kept.
                if (it.has("boost_cnt")) {
                    val boost = JSONObject(LoginCache.boostStatus)
                    boost.put("boost_cnt", it.optInt("boost_cnt"))
                    LoginCache.boostStatus = boost.toString()
                }
            }, {})
        } else {
            request({
                repository.purchaseVip(purchase, GlobalContext.instance.packageName)
            }, {
                if (it.has("membership")) {
                    val membership = it.optInt("membership")
                    // A membership of 0 is ignored; any other value is stored, the user is
                    // refreshed, and an upgrade event is posted.
                    if (membership != 0) {
                        AccountStore.membership = membership
                        refreshUser()
                        postEvent(UpgradeVipEvent())
                    }
                }
            })
        }
    }
}
