/*
 * Fills a paging request body with the integer from and offset values, passed through unchanged.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class GetBlockedListBody(private val from: Int, private val offset: Int) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("from", from)
        runPost.param("offset", offset)
    }
}
