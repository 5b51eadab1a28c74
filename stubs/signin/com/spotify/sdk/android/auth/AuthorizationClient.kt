// Stand-in for the Spotify auth library's AuthorizationClient (com.spotify.android:auth): the login intent
// opens the stand-in consent screen (LoginActivity) instead of the Spotify app or web page, and its
// activity result is read back as an AuthorizationResponse.
package com.spotify.sdk.android.auth

import android.app.Activity
import android.content.Intent

object AuthorizationClient {
    @JvmStatic
    fun createLoginActivityIntent(contextActivity: Activity, request: AuthorizationRequest): Intent =
        Intent(contextActivity, LoginActivity::class.java)
            .putExtra(LoginActivity.EXTRA_CLIENT_ID, request.clientId)
            .putExtra(LoginActivity.EXTRA_RESPONSE_TYPE, request.responseType.name)
            .putExtra(LoginActivity.EXTRA_REDIRECT_URI, request.redirectUri)
            .putExtra(LoginActivity.EXTRA_SCOPES, request.scopes)

    @JvmStatic
    fun getResponse(resultCode: Int, intent: Intent?): AuthorizationResponse =
        if (resultCode == Activity.RESULT_OK) AuthorizationResponse.fromUri(intent?.data) else AuthorizationResponse.EMPTY
}
