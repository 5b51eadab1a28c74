/*
 * Sends the given name under the username field as the only parameter.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class DeleteBlockContactBody(private val name: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("username", name)
    }
}
