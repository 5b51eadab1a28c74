/*
 * Sends the given count as the msg_unread parameter, with no range check.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class ResetPushBadgeBody(
    private val count: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("msg_unread", count)
    }
}
