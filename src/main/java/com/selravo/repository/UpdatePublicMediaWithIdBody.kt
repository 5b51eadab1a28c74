/*
 * Sends photo_id and the photo as file. The video part is added only when its path is non-null and
 * not blank, so otherwise the request carries only the photo.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import java.io.File

internal class UpdatePublicMediaWithIdBody(
    private val oldPhotoId: String,
    private val photo: String,
    private val video: String?
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("photo_id", oldPhotoId)
        request.param("file", File(photo))
        if (!video.isNullOrBlank()) {
            request.param("video", File(video))
        }
    }
}
