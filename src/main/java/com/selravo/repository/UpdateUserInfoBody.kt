/*
 * Copies every map entry into the request and sends each value as its toString() text, so 3
 * becomes "3".
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UpdateUserInfoBody(
    private val params: Map<String, Any>
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        params.forEach {
            request.param(it.key, it.value.toString())
        }
    }
}
