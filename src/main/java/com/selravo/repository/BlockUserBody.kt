/*
 * Fills a request body with the profile id and a skip_browse_limit field that is always 1.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class BlockUserBody(private val profId: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("prof_id", profId)
        runPost.param("skip_browse_limit", 1)
    }

}
