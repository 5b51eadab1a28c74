/*
 * Sends prof_id every time and adds prof_key only when the key is neither null nor blank.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class ProfileWithKeyParams(
    private val profId: String,
    private val profKey: String?,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
        if (!profKey.isNullOrBlank()) {
            request.param("prof_key", profKey)
        }
    }
}
