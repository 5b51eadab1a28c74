/*
 * Builds a File from the path, logs its formatSize text at debug level through Timber, then
 * attaches it as file.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.common.ext.formatSize
import java.io.File
import timber.log.Timber

internal class UpdatePublicMediaBody(
    private val photo: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        val photoFile = File(photo)
        Timber.d("file ${photoFile.formatSize()}")
        request.param("file", photoFile)
    }
}
