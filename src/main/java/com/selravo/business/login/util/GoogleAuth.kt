/*
 * Registers a Google One Tap sign-in flow on a Scene or a Fragment and returns a launcher that
 * bundles the sign-in client, the request and the registered result launcher. Each variant builds
 * an ID-token request for the web client ID, signs the client out, and registers an intent-sender
 * result contract. When the sign-in screen returns, the credential is read from the result intent.
 * A non-blank ID token goes to onSuccess, while a blank token or a thrown exception shows a
 * network-error popup. Every exception is also reported as an AuthorizationFail event, and a user
 * cancellation is reported but shows no popup.
 */
package com.selravo.business.login.util

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.widget.sneaker.Sneaker
import timber.log.Timber

/**
 * 注册 Google 授权
 */
fun Scene.registerGoogleAuth(
    onSuccess: (String) -> Unit
): GoogleAuthResultLauncher {
    val content = requireActivity()
    val oneTapClient = Identity.getSignInClient(content)
    // Requests a Google ID token issued for the server client ID. Filtering is off, so every
    // account on the device is offered, not only accounts that signed in before. Auto-select lets
    // a single qualifying credential sign in without a prompt.
    val signInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(getString(com.selravo.R.string.google_web_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build()
        )
        .setAutoSelectEnabled(true)
        .build()
    // Signing out at registration means a later sign-in does not continue the previous session;
    // only success is logged, and a failure is ignored.
    oneTapClient.signOut()
        .addOnSuccessListener {
            Timber.d("signOut success")
        }

    Timber.d("GoogleAuthResultLauncher: ${lifecycle.currentState}")

    return GoogleAuthResultLauncher(
        content,
        oneTapClient,
        signInRequest,
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            val data = result.data
            // A result with no intent is dropped, with no popup and no analytics event.
            if (data != null) {
                fun error() {
                    Sneaker.with(content)
                        .setIcon(R.drawable.pop_icon_error)
                        .setTitle(getString(R.string.network_error))
                        .show()
                }
                try {
                    val credential = oneTapClient.getSignInCredentialFromIntent(data)
                    val idToken = credential.googleIdToken // 用户 idToken
                    // A blank or missing token shows the popup but, unlike an exception, sends no
                    // analytics event.
                    if (!idToken.isNullOrBlank()) {
                        onSuccess.invoke(idToken)
                    } else {
                        error()
                    }
                } catch (it: Exception) {
                    AnalyticsManager.trackEvent(
                        eventName = "AuthorizationFail",
                        params = mapOf(
                            "platform" to "google",
                            "error" to it.stackTraceToString()
                        )
                    )
                    // 用户取消，不提示错误
                    if (it is ApiException && it.statusCode == CommonStatusCodes.CANCELED) {
                        // This leaves only the result lambda, after the analytics event above has
                        // already been sent.
                        return@registerForActivityResult
                    }
                    error()
                }
            }
        }
    )
}

/**
 * 注册 Google 授权
 */
fun Fragment.registerGoogleAuth(
    onSuccess: (String) -> Unit
): GoogleAuthResultLauncher {
    val content = requireActivity()
    val oneTapClient = Identity.getSignInClient(content)
    val signInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(getString(com.selravo.R.string.google_web_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build()
        )
        .setAutoSelectEnabled(true)
        .build()
    oneTapClient.signOut()
        .addOnSuccessListener {
            Timber.d("signOut success")
        }

    // As with any AndroidX result registration on a Fragment, this must run before the Fragment is
    // started.
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        val data = result.data
        if (data != null) {
            fun error() {
                // Unlike the Scene variant, the popup is built from the Fragment itself rather
                // than from its activity.
                Sneaker.with(this@registerGoogleAuth)
                    .setIcon(R.drawable.pop_icon_error)
                    .setTitle(getString(R.string.network_error))
                    .show()
            }
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken // 用户 idToken
                if (!idToken.isNullOrBlank()) {
                    onSuccess.invoke(idToken)
                } else {
                    error()
                }
            } catch (it: Exception) {
                AnalyticsManager.trackEvent(
                    eventName = "AuthorizationFail",
                    params = mapOf(
                        "platform" to "google",
                        "error" to it.stackTraceToString()
                    )
                )
                // 用户取消，不提示错误
                if (it is ApiException && it.statusCode == CommonStatusCodes.CANCELED) {
                    return@registerForActivityResult
                }
                error()
            }
        }
    }
    return GoogleAuthResultLauncher(content, oneTapClient, signInRequest, launcher)
}
