/*
 * Sends the Int type under account_type without checking its range.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class RemoveAccountLinkedParams(
    private val type: Int,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("account_type", type)
    }
}
