/*
 * Sends the given photo id as photo_id, which is the request's only parameter.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class RemovePhotoParams(
    private val photoId: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("photo_id", photoId)
    }
}
