/*
 * Applies the given OkHttp Headers to the request, then sends aesEncryptValue as the single body
 * parameter.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import okhttp3.Headers

internal class SendCodeBody(
    private val header: Headers,
    private val aesEncryptValue: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.setHeaders(header)
        request.param("body", aesEncryptValue)
    }
}
