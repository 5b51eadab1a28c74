/*
 * Sends the given key under refreshkey without checking whether it is blank.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class RefreshUserParams(
    private val key: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("refreshkey", key)
    }
}
