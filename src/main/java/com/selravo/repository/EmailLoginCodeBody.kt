/*
 * Fills a request body with email and code, then a regkey from getRefreshKey, which is read each
 * time the body is applied.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.utils.getRefreshKey

class EmailLoginCodeBody(private val email: String, private val code: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("email", email)
        runPost.param("code", code)
        runPost.param("regkey", getRefreshKey())
    }
}
