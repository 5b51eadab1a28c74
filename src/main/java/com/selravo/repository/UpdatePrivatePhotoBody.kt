/*
 * Attaches a File built from the photo path as the file parameter; this code does not check the
 * path.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import java.io.File

internal class UpdatePrivatePhotoBody(
    private val photo: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("file", File(photo))
    }
}
