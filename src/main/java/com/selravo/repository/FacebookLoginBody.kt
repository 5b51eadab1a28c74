/*
 * Fills a request body with the access token and the regkey, and adds phone and code only when
 * each is non-null and non-empty.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.utils.getRefreshKey

class FacebookLoginBody(private val token: String, private val phone: String?, private val code: String?) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("access_token", token)
        runPost.param("regkey", getRefreshKey())

        // Each optional field is checked on its own, so phone may be sent without code, or code
        // without phone.
        if (!phone.isNullOrEmpty()) runPost.param("phone", phone)

        if (!code.isNullOrEmpty()) runPost.param("code", code)
    }

}
