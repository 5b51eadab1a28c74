/*
 * Fills a body request for liking or unliking a feed item, and derives the cancel flag from the
 * feed's current vote state.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.business.main.model.FeedModel

private class LikeFeedParams(
    private val feed: FeedModel,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        if (!feed.feedPhoto?.photoId.isNullOrBlank()) {
            // The non-null assertion relies on the check above, which passes only when feedPhoto
            // and its photoId are present and non-blank.
            request.param("photo_id", feed.feedPhoto!!.photoId)
        }
        request.param("owner_id", feed.userId)
        request.param("feed_type", feed.feedType)
        // An iVoted of 1 sends cancel=0, and any other value, including 0, sends cancel=1.
        if (feed.iVoted == 1) {
            request.param("cancel", 0)
        } else {
            request.param("cancel", 1)
        }
    }
}
