/*
 * Fills a list request body with a sort value, followed by the from and offset paging values.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class GetPassedListBody(private val sort: Int, private val from: Int, private val offset: Int) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("sort", sort)
        runPost.param("from", from)
        runPost.param("offset", offset)
    }
}
