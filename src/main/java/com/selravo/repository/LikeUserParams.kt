/*
 * Fills a body request for liking a user profile, adding the screen fields only when present and
 * priority_like only when requested.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.common.ext.toInt

private class LikeUserParams(
    private val screenName: String?,
    private val sourceScreen: String?,
    private val gender: Int,
    private val distance: Int,
    private val profId: String,
    private val limit: Boolean,
    private val priorityLike: Boolean,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // A null or blank screen_name or source_screen is omitted from the request instead of
        // being sent empty.
        if (!screenName.isNullOrBlank()) {
            request.param("screen_name", screenName)
        }
        if (!sourceScreen.isNullOrBlank()) {
            request.param("source_screen", sourceScreen)
        }
        request.param("gender", gender)
        request.param("distance", distance)
        request.param("prof_id", profId)
        // skip_like_limit carries the negation of limit, so limit=true sends the toInt result of
        // false.
        request.param("skip_like_limit", (!limit).toInt())
        // priority_like is never sent as 0, because the key is left out entirely when priorityLike
        // is false.
        if (priorityLike) {
            request.param("priority_like", 1)
        }
    }
}
