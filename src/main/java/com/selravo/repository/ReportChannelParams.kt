/*
 * Sends the payload string and the AppsFlyer id together, and includes both every time without
 * empty checks.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class ReportChannelParams(
    private val payload: String,
    private val appsflyerId: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("payload", payload)
        request.param("appsflyer_id", appsflyerId)
    }
}
