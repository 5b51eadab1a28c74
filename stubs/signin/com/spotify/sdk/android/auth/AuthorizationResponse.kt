// Stand-in for the Spotify auth library's AuthorizationResponse (com.spotify.android:auth): the answer of
// the authorization, read from the redirect URI (query parameters `code`, `error`, `state`). An answer with
// neither is of type EMPTY (e.g. the user cancelled).
package com.spotify.sdk.android.auth

import android.net.Uri

class AuthorizationResponse private constructor(
    val type: Type,
    val code: String?,
    val error: String?,
    val state: String?,
) {
    enum class Type { TOKEN, CODE, ERROR, EMPTY, UNKNOWN }

    companion object {
        internal val EMPTY = AuthorizationResponse(Type.EMPTY, null, null, null)

        @JvmStatic
        fun fromUri(uri: Uri?): AuthorizationResponse {
            if (uri == null || uri.isOpaque) return EMPTY
            val code = uri.getQueryParameter("code")
            val error = uri.getQueryParameter("error")
            val state = uri.getQueryParameter("state")
            return when {
                error != null -> AuthorizationResponse(Type.ERROR, null, error, state)
                code != null -> AuthorizationResponse(Type.CODE, code, null, state)
                else -> AuthorizationResponse(Type.EMPTY, null, null, state)
            }
        }
    }
}
