/*
 * Adds auth_code only when code is non-null and not blank; otherwise the body carries no
 * parameters.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class SyncSpotifyBody(
    private val code: String?
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!code.isNullOrBlank()) {
            request.param("auth_code", code)
        }
    }
}
