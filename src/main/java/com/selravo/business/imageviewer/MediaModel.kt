/*
 * Describes one item for the media viewer, built through three factories: an image with optional
 * string args, a video with its first-frame image, or a private-photo placeholder. The placeholder
 * has no URIs, and its count is stored as a string in args, so 3 becomes "3".
 */
package com.selravo.business.imageviewer

import android.net.Uri

class MediaModel(val mediaUri: Uri?, val videoUri: Uri?, val args: Map<String, String>?) {
    companion object {
        fun createImage(mediaUri: Uri, args: Map<String, String>?) : MediaModel {
            return MediaModel(mediaUri = mediaUri, videoUri = null, args)
        }

        fun createVideo(firstImage: Uri, videoUri: Uri) : MediaModel {
            return MediaModel(firstImage, videoUri, null)
        }

        fun createPrivatePhoto(count: Int) : MediaModel {
            return MediaModel(null, null, mapOf("count" to count.toString()))
        }
    }
}
