/*
 * Fills a request body with the owner id and feed type, and adds photo_id only when it is
 * non-empty.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class GetFeedDetailsBody(private val photoId: String?, private val ownerId: String, private val feedType: Int) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        // Unlike CommentFeedBody, this check lets a whitespace-only photo id pass, so that id is
        // still sent.
        if (!photoId.isNullOrEmpty())
            runPost.param("photo_id", photoId)

        runPost.param("owner_id", ownerId)
        runPost.param("feed_type", feedType)
    }
}
