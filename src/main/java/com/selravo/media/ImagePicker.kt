/*
 * Reads the picked images back from a result intent; a null intent yields null.
 */
package com.selravo.media

import android.content.Intent
import com.selravo.media.model.Image

object ImagePicker {

    fun getImages(intent: Intent?): List<Image>? {
        return intent?.getParcelableArrayListExtra<Image>("selectedImages")
    }

}
