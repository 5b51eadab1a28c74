/*
 * Sends profId as the single prof_id parameter of the request.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UnblockUserBody(
    private val profId: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", profId)
    }
}
