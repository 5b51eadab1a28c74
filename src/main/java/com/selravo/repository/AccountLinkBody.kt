/*
 * Fills a request body with an account_type field first, then every entry of the caller's string
 * map, each under its own key.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class AccountLinkBody(private val type: Int, private val params: Map<String, String>) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("account_type", type)

        params.forEach { (key, value) ->
            runPost.param(key, value)
        }
    }
}
