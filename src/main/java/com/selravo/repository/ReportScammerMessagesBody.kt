/*
 * Adds the reason, disableDt and messages strings to a request body as three parameters of the
 * same names, sent as given.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class ReportScammerMessagesBody(
    private val reason: String,
    private val disableDt: String,
    private val messages: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("reason", reason)
        request.param("disableDt", disableDt)
        request.param("messages", messages)
    }
}
