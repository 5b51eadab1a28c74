/*
 * Fills a body request for Google sign-in with the identity token and the key that getRefreshKey()
 * returns when invoke runs.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.utils.getRefreshKey

private class GoogleLoginParams(
    private val token: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("identity_token", token)
        request.param("regkey", getRefreshKey())
    }
}
