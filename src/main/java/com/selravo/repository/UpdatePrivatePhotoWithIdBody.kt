/*
 * Sends oldPhotoId as photo_id, together with a File made from the photo path under file.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import java.io.File

internal class UpdatePrivatePhotoWithIdBody(
    private val oldPhotoId: String,
    private val photo: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("photo_id", oldPhotoId)
        request.param("file", File(photo))
    }
}
