/*
 * Sends a single prof_id parameter, which is always included whatever its content.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class ProfileIdParams(
    private val profId: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
    }
}
