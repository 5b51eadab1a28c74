/*
 * Backs the account settings screen with observable switch states and the logout, Spotify and
 * subscription-restore actions. Each resume copies the stored settings from AccountStore into the
 * boolean flags. Toggles and the other actions each go through dialogRequest, which takes a
 * request lambda, a success lambda and a failure lambda. A toggle sends the server an int, updates
 * AccountStore on success, and puts the switch back on failure.
 */
package com.selravo.business.account.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.quavimex.android.core.billing.GPBillingClient
import com.qmuiteam.qmui.util.QMUIPackageHelper
import com.selravo.api.event.ReSearchEvent
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.common.GlobalContext
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.toInt
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.StringLiveData
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.AppCache
import com.selravo.repository.RemoteRepository
import com.selravo.res.isFemale
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import java.util.UUID

class SettingsViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val messagesPushChecked = BooleanLiveData()
    val likesPushChecked = BooleanLiveData()
    val emailPushChecked = BooleanLiveData()
    val activityPushChecked = BooleanLiveData()
    val hideProfileChecked = BooleanLiveData()
    val hideOnlineStatusChecked = BooleanLiveData()
    val hideDistanceChecked = BooleanLiveData()
    val likesSeeMeChecked = BooleanLiveData()
    val feedPublicPhoto = BooleanLiveData()
    val feedPrivatePhoto = BooleanLiveData()
    val feedAboutMe = BooleanLiveData()
    val photoVerificationNotSet = BooleanLiveData()
    val appVersion = StringLiveData()
    /**
     * Called after the logout request whether it succeeds or fails, so the user is logged out
     * either way.
     */
    val logout = Single2LiveEvent()

    val isFemale = BooleanLiveData()

    /**
     * Runs on every resume, so settings changed since the last visit are shown again. Stored ints
     * count as on when nonzero.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        val appVersionCode = QMUIPackageHelper.getAppVersion(GlobalContext.instance)
        appVersion.value = "v$appVersionCode"

        val userProfile = AccountStore
        val setting = userProfile.setting
        isFemale.value = userProfile.gender.isFemale
        photoVerificationNotSet.value = setting.verifyMethod == 0
        messagesPushChecked.value = setting.messageNotification != 0
        likesPushChecked.value = setting.likedMeNotification != 0
        emailPushChecked.value = setting.emailNotification != 0
        activityPushChecked.value = setting.feedNotification != 0
        hideProfileChecked.value = setting.hideFromAll != 0
        // The two "show" settings are inverted here: showDistance 0 turns the hide switch on,
        // which matches the inversion in changeSetting.
        hideDistanceChecked.value = setting.showDistance == 0
        hideOnlineStatusChecked.value = setting.showOnlineStatus == 0
        likesSeeMeChecked.value = setting.hideExceptLike != 0

        feedPublicPhoto.value = setting.feedPublicPhoto != 0
        feedPrivatePhoto.value = setting.feedPrivatePhoto != 0
        feedAboutMe.value = setting.feedAboutMe != 0
    }

    /**
     * With remember, a lowercase random UUID is saved as deviceToken before the request and sent
     * with it. Without remember, null is sent and no tokens are stored.
     */
    fun logout(remember: Boolean) {
        val token = if (remember)
            UUID.randomUUID().toString().lowercase(Locale.ROOT).also {
                AppCache.deviceToken = it
            }
        else null

        dialogRequest({
            repository.logout(token)
        }, {
            if(remember) {
                // The server's device_key and the current username are kept so this account can be
                // recognised at the next login.
                AppCache.loginToken = it.optString("device_key")
                AppCache.loginTokenFromName = AccountStore.username
            }
            logout.call()
        }, {
            logout.call()
        })
    }

    fun changeSetting(key: String, value: Boolean) {
        // The "show_*" settings back switches labelled as "hide", so their value is inverted
        val valueAsInt = when (key) {
            "show_online_status", "show_distance" -> (!value).toInt()
            else -> value.toInt()
        }

        // Example: turning on the hide-distance switch gives key "show_distance" with value true,
        // so 0 is sent and 0 is stored on success.
        dialogRequest({
            repository.changeSetting(key, valueAsInt)
        }, {
            AccountStore.updateSetting(key, valueAsInt)
            if (key == "hide_from_all") {
                // Hiding or showing the profile affects search, so a new search is requested.
                postEvent(ReSearchEvent())
            }
        }, {
            // !value is the switch state before the toggle, in switch terms and not in stored-int
            // terms. For keys not listed in failToReset, no flag is changed.
            failToReset(key, !value)
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun failToReset(key: String, originValue: Boolean) {
        when (key) {
            "message_notification" -> messagesPushChecked.value = originValue
            "liked_me_notification" -> likesPushChecked.value = originValue
            "email_notification" -> emailPushChecked.value = originValue
            "hide_except_like" -> likesSeeMeChecked.value = originValue
            "show_online_status" -> hideOnlineStatusChecked.value = originValue
            "hide_from_all" -> hideProfileChecked.value = originValue
            "feed_notification" -> activityPushChecked.value = originValue
            "show_distance" -> hideDistanceChecked.value = originValue
        }
    }

    fun uploadSpotify(token: String) {
        dialogRequest({
            repository.uploadSpotifyToken(token)
        }, {
            AccountStore.spotify = token
            Timber.d(it.toString())
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    /**
     * SVIP accounts skip the restore. Otherwise each subscription purchase returned is verified in
     * its own request, and a null result verifies nothing.
     */
    fun restore() {
        if (AccountStore.isSVIP) return

        viewModelScope.launch {
            GPBillingClient.instance.querySubsPurchases()?.forEach {
                verifyOrder(it)
            }
        }
    }

    private fun verifyOrder(purchase: Purchase) {
        dialogRequest({
            repository.purchaseVip(purchase, GlobalContext.instance.packageName)
        }, {
            // The purchase is passed to usedSubsPurchase on every successful verification, before
            // the response is checked for a membership.
            GPBillingClient.instance.usedSubsPurchase(purchase)
            if (!it.has("membership")) return@dialogRequest
            val current = it.optInt("membership")
            // A missing or zero membership leaves the account's level unchanged and posts no
            // upgrade event.
            if (current != 0) {
                AccountStore.membership = current
                postEvent(UpgradeVipEvent())
            }
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }
}
