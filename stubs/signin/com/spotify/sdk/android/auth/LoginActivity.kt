// Stand-in for the Spotify auth library's LoginActivity (the consent screen; no Spotify app or network
// here): it answers at once from a setting and finishes. For a CODE request with the Java system property
// `signin.spotify.code` set, it returns RESULT_OK with the redirect URI carrying code=spotify-<code>; a
// request of another type gets error=unsupported_response_type; without the setting it returns
// RESULT_CANCELED (an EMPTY response). AuthorizationClient's intent starts it for a result; under
// Robolectric a test builds it from the started intent and hands its result back to the caller.
package com.spotify.sdk.android.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class LoginActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = System.getProperty("signin.spotify.code")?.trim()?.takeIf { it.isNotEmpty() }
        val redirect = intent.getStringExtra(EXTRA_REDIRECT_URI)
        if (code == null || redirect == null) {
            setResult(RESULT_CANCELED)
        } else {
            val answer = Uri.parse(redirect).buildUpon()
            if (intent.getStringExtra(EXTRA_RESPONSE_TYPE) == AuthorizationResponse.Type.CODE.name) {
                answer.appendQueryParameter("code", "spotify-$code")
            } else {
                answer.appendQueryParameter("error", "unsupported_response_type")
            }
            setResult(RESULT_OK, Intent().setData(answer.build()))
        }
        finish()
    }

    internal companion object {
        const val EXTRA_CLIENT_ID = "com.spotify.sdk.android.auth.CLIENT_ID"
        const val EXTRA_RESPONSE_TYPE = "com.spotify.sdk.android.auth.RESPONSE_TYPE"
        const val EXTRA_REDIRECT_URI = "com.spotify.sdk.android.auth.REDIRECT_URI"
        const val EXTRA_SCOPES = "com.spotify.sdk.android.auth.SCOPES"
    }
}
