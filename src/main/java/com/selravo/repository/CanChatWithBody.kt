/*
 * Fills a request body with the profile id, and adds has_viewed with value 1 only when hasViewed
 * is false.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class CanChatWithBody(private val profId: String, private val hasViewed: Boolean) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("prof_id", profId)
        if (!hasViewed) {
            runPost.param("has_viewed", 1)
        }
    }
}
