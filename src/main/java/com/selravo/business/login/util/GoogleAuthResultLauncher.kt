/*
 * Starts a Google One Tap sign-in with the client, request and result launcher built at
 * registration. It turns the caller's loading indicator on and off around the asynchronous begin
 * step.
 */
package com.selravo.business.login.util

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.common.widget.sneaker.Sneaker
import timber.log.Timber

/**
 * 谷歌授权启动器
 */
class GoogleAuthResultLauncher(
    private val activity: Activity,
    private val client: SignInClient,
    private val signInRequest: BeginSignInRequest,
    private val launcher: ActivityResultLauncher<IntentSenderRequest>
) {
    /**
     * 打开 Google 授权页面
     */
    fun launch(showLoading: (Boolean) -> Unit) {
        // Loading is turned on before the request and turned off on both the success path and the
        // failure path.
        showLoading.invoke(true)
        client.beginSignIn(signInRequest)
            .addOnSuccessListener { beginSignInResult ->
                runCatching {
                    // Any exception from hiding loading or launching the sign-in screen is
                    // swallowed by runCatching, with no popup, log or analytics event.
                    showLoading.invoke(false)
                    launcher.launch(
                        IntentSenderRequest.Builder(beginSignInResult.pendingIntent).build()
                    )
                }
            }
            .addOnFailureListener { e: Exception ->
                Timber.e(e)
                // A failed begin step is logged, reported as an AuthorizationFail event, and then
                // shown to the user as a network error.
                AnalyticsManager.trackEvent(
                    eventName = "AuthorizationFail",
                    params = mapOf(
                        "platform" to "google",
                        "error" to e.stackTraceToString()
                    )
                )
                showLoading.invoke(false)
                Sneaker.with(activity)
                    .setIcon(R.drawable.pop_icon_error)
                    .setTitle(activity.getString(R.string.network_error))
                    .show()
            }
    }
}
