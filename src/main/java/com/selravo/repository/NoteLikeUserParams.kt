/*
 * Fills a body request for a like that carries a note, always setting skip_like_limit to 1 and
 * adding the optional fields only when they are non-blank.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class NoteLikeUserParams(
    private val screenName: String?,
    private val sourceScreen: String?,
    private val profId: String,
    private val gender: Int,
    private val distance: Float,
    private val note: String,
    private val noteType: Int,
    private val photoId: String?,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // screen_name, source_screen and photo_id are skipped when null or blank, while every
        // other field is always sent.
        if (!screenName.isNullOrBlank()) {
            request.param("screen_name", screenName)
        }
        if (!sourceScreen.isNullOrBlank()) {
            request.param("source_screen", sourceScreen)
        }
        request.param("prof_id", profId)
        request.param("gender", gender)
        // distance is a Float here, unlike the Int used in LikeUserParams.
        request.param("distance", distance)
        request.param("note", note)
        request.param("note_type", noteType)
        if (!photoId.isNullOrBlank()) {
            request.param("photo_id", photoId)
        }
        request.param("skip_like_limit", 1)
    }
}
