/*
 * Sends the token as device_token and the authorization integer as push_authorized, both
 * unchanged.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UploadPushTokenBody(
    private val token: String,
    private val authorization: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("device_token", token)
        request.param("push_authorized", authorization)
    }
}
