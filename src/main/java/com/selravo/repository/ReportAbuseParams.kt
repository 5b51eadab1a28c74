/*
 * Sends a report with the user id under prof_id, together with the reason string and its numeric
 * reason_id.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class ReportAbuseParams(
    private val userId: String,
    private val reason: String,
    private val reasonId: Int,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("prof_id", userId)
        request.param("reason", reason)
        request.param("reason_id", reasonId)
    }
}
