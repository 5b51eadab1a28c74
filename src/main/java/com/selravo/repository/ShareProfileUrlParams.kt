/*
 * Sends prof_id only when it is non-null and non-empty, so an id made only of whitespace is still
 * sent.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class ShareProfileUrlParams(
    private val profId: String?,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!profId.isNullOrEmpty()) {
            request.param("prof_id", profId)
        }
    }
}
