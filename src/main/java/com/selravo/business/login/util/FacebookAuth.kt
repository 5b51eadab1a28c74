/*
 * Registers a Facebook login flow on a Scene or a Fragment and returns a launcher that starts it
 * later. Both variants build a callback, log out any active Facebook session, and register the
 * SDK's login result contract. When the login screen returns, its result code and intent are
 * passed to the LoginManager, which routes them to the callback. On success the token string goes
 * to the caller's onSuccess. On error the code shows a network-error popup and sends an
 * AuthorizationFail event with the stack trace.
 */
package com.selravo.business.login.util

import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.widget.sneaker.Sneaker
import timber.log.Timber

/**
 * 注册 Facebook 授权
 */
fun Scene.registerFacebookAuth(
    onSuccess: (String) -> Unit
): FacebookAuthResultLauncher {
    // Adapts the SDK callback for the caller, which only ever receives the token string; errors
    // are handled entirely here.
    val callback = object : SimpleFacebookCallback() {
        override fun onSuccess(token: String) {
            onSuccess.invoke(token)
        }

        override fun onError(error: FacebookException) {
            super.onError(error)
            Sneaker.with(requireActivity())
                .setIcon(R.drawable.pop_icon_error)
                .setTitle(getString(R.string.network_error))
                .show()

            AnalyticsManager.trackEvent(
                eventName = "AuthorizationFail",
                params = mapOf(
                    "platform" to "facebook",
                    "error" to error.stackTraceToString()
                )
            )
        }
    }
    // The time is stamped when the launcher is registered, not when the login is launched.
    callback.startMs = System.currentTimeMillis()
    // Logging out an active session here means a later launch starts without the previous
    // account's access token.
    if (AccessToken.isCurrentAccessTokenActive()) {
        LoginManager.getInstance().logOut()
    }
    Timber.d("FacebookAuthResultLauncher: ${lifecycle.currentState}")
    return FacebookAuthResultLauncher(
        registerForActivityResult(
            LoginManager.getInstance().createLogInActivityResultContract()
        ) {
            LoginManager.getInstance()
                .onActivityResult(it.resultCode, it.data, callback)
        }
    )
}

/**
 * 注册 Facebook 授权
 */
fun Fragment.registerFacebookAuth(
    onSuccess: (String) -> Unit
): FacebookAuthResultLauncher {
    val callback = object : SimpleFacebookCallback() {
        override fun onSuccess(token: String) {
            onSuccess.invoke(token)
        }

        override fun onError(error: FacebookException) {
            super.onError(error)
            Sneaker.with(requireActivity())
                .setIcon(R.drawable.pop_icon_error)
                .setTitle(getString(R.string.network_error))
                .show()

            AnalyticsManager.trackEvent(
                eventName = "AuthorizationFail",
                params = mapOf(
                    "platform" to "facebook",
                    "error" to error.stackTraceToString()
                )
            )
        }
    }
    callback.startMs = System.currentTimeMillis()
    if (AccessToken.isCurrentAccessTokenActive()) {
        LoginManager.getInstance().logOut()
    }
    // For a Fragment this must run before the Fragment is started, because the AndroidX result API
    // throws otherwise, so call registerFacebookAuth during setup.
    val launcher = registerForActivityResult(
        LoginManager.getInstance().createLogInActivityResultContract()
    ) {
        LoginManager.getInstance().onActivityResult(it.resultCode, it.data, callback)
    }
    return FacebookAuthResultLauncher(launcher)
}
