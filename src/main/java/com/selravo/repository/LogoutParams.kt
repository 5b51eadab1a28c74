/*
 * Builds logout parameters and sends remember_device only when the token is neither null nor
 * blank.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class LogoutParams(
    private val token: String?,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!token.isNullOrBlank()) {
            request.param("remember_device", token)
        }
    }
}
