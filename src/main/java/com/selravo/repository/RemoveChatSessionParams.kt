/*
 * Sends the given profile id as prof_id, which is the request's only parameter.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class RemoveChatSessionParams(
    private val profId: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
    }
}
