/*
 * Names a profile in the request by adding prof_id and prof_key, both passed through unchanged.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class ShareProfileBody(
    private val profId: String,
    private val profKey: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
        request.param("prof_key", profKey)
    }
}
