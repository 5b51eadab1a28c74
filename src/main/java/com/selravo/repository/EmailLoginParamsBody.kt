/*
 * Copies every map entry into the body with its value converted by toString, then appends the
 * regkey from getRefreshKey.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.utils.getRefreshKey

class EmailLoginParamsBody(private val params: Map<String, Any>) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        params.forEach { (key, value) ->
            runPost.param(key, value.toString())
        }

        runPost.param("regkey", getRefreshKey())
    }
}
