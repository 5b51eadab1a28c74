/*
 * Fills a request body with the profile id plus skip_browse_limit set to 1, the same fields as
 * BlockUserBody.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class DislikeUserBody(private val profId: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("prof_id", profId)
        runPost.param("skip_browse_limit", 1)
    }

}
