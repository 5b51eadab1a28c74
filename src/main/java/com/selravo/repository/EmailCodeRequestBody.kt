/*
 * Applies the given headers to the request and sends the already-encrypted payload string as its
 * single body field.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import okhttp3.Headers

class EmailCodeRequestBody(private val header: Headers, private val aesEncryptValue: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.setHeaders(header)
        runPost.param("body", aesEncryptValue)
    }
}
