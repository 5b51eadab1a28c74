/*
 * Adapts the Facebook login callback so that subclasses receive only the access token string. On
 * error it logs the failure, reports the time since startMs to analytics, and logs the Facebook
 * session out.
 */
package com.selravo.business.login.util

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.selravo.analytics.AnalyticsManager
import timber.log.Timber

internal abstract class SimpleFacebookCallback : FacebookCallback<LoginResult> {
  /**
   * Must hold the start time in milliseconds before login; if left at zero, the reported elapsed
   * time is the whole epoch time.
   */
  internal var startMs = 0L

  override fun onSuccess(result: LoginResult) {
    onSuccess(result.accessToken.token)
  }

  abstract fun onSuccess(token: String)

  override fun onCancel() {
  }

  override fun onError(error: FacebookException) {
    Timber.e(error)
    AnalyticsManager.trackWithRequest(
        "FacebookAuth",
        (System.currentTimeMillis() - startMs) / 1000f,
        44000,
        params = mapOf("error" to error.stackTraceToString())
    )
    LoginManager.getInstance().logOut()
  }
}
