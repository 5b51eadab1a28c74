/*
 * Attaches the photo under file, and adds verify_method only when verifyMethod is not 0, so 0
 * leaves that key out.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import java.io.File

internal class UpdateVerificationPhotoBody(
    private val photo: String,
    private val verifyMethod: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("file", File(photo))
        if (verifyMethod != 0) {
            request.param("verify_method", verifyMethod)
        }
    }
}
