/*
 * Sends the given integer as hide_from_all, unchanged and with no range check.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UnhideBody(
    private val value: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("hide_from_all", value)
    }
}
