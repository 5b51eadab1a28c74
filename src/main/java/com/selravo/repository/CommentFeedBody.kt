/*
 * Fills a request body with the owner id and comment text, and adds the photo id only when one is
 * given.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class CommentFeedBody(private val photoId: String?, private val ownerId: String, private val comment: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        // A null, empty or whitespace-only photo id is left out entirely rather than sent blank.
        if (!photoId.isNullOrBlank())
            runPost.param("photo_id", photoId)

        runPost.param("owner_id", ownerId)
        runPost.param("comment", comment)
    }
}
