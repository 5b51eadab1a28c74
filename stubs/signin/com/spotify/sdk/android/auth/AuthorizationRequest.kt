// Stand-in for the Spotify auth library's AuthorizationRequest (com.spotify.android:auth): what the app asks
// Spotify for (client id, response type, redirect URI, scopes).
package com.spotify.sdk.android.auth

class AuthorizationRequest private constructor(
    internal val clientId: String,
    internal val responseType: AuthorizationResponse.Type,
    internal val redirectUri: String,
    internal val scopes: Array<String>,
) {
    class Builder(
        private val clientId: String,
        private val responseType: AuthorizationResponse.Type,
        private val redirectUri: String,
    ) {
        private var scopes: Array<String> = emptyArray()

        fun setShowDialog(showDialog: Boolean): Builder = this

        fun setScopes(scopes: Array<String>): Builder = apply { this.scopes = scopes.copyOf() }

        fun build(): AuthorizationRequest = AuthorizationRequest(clientId, responseType, redirectUri, scopes)
    }
}
