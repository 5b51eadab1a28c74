/*
 * Copies every entry of the given map into the body as a string via toString, so an empty map
 * sends no fields.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class GetMatchUserListBody(private val params: Map<String, Any>) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        params.forEach { (key, value) ->
            runPost.param(key, value.toString())
        }
    }
}
