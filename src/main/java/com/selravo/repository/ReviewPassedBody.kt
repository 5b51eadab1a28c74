/*
 * Adds review_ts only when reviewTs is positive, so 0 or a negative value sends offset alone.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class ReviewPassedBody(
    private val reviewTs: Long,
    private val offset: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (reviewTs > 0) {
            request.param("review_ts", reviewTs)
        }
        request.param("offset", offset)
    }
}
