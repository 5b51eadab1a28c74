package com.selravo.media.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One photo or video of the device's media store, and the picker's result: compressionPath is the
 * file to upload (the compressed photo, or a video's cover image) and localVideoPath the trimmed
 * video file, if any.
 */
@Parcelize
class Image(
    val id: Long,
    val name: String,
    val uri: Uri,
    val mimeType: String,
    var compressionPath: String = "",
    var localVideoPath: String? = null,
) : Parcelable {

    val isVideo: Boolean
        get() = mimeType.startsWith("video/")

    val isGif: Boolean
        get() = mimeType.equals("image/gif", ignoreCase = true)

    companion object {
        /**
         * A new empty image on every read, so a caller may fill in its paths without touching
         * anyone else's.
         */
        @JvmStatic
        val EMPTY: Image
            get() = Image(0L, "", Uri.EMPTY, "")
    }
}
