/*
 * Fills a request body with a reason string and an integer reason id, the same fields
 * DeleteAccountBody sends.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class DisableAccountBody(private val reason: String, private val reasonId: Int) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("reason", reason)
        runPost.param("reason_id", reasonId)
    }
}
