package com.selravo.media.utils

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.selravo.media.model.Image
import java.util.Locale

object ImagePickerUtils {

    /**
     * The result intent of the picker: the images as a parcelable list under
     * Cons.EXTRA_SELECTED_IMAGES, as ImagePicker.getImages reads it.
     */
    fun createResultIntent(images: List<Image>): Intent {
        return Intent().putParcelableArrayListExtra(Cons.EXTRA_SELECTED_IMAGES, ArrayList(images))
    }

    /**
     * The video's length as "m:ss" (or "h:mm:ss" from one hour on); "" when it can't be read.
     */
    fun getVideoDurationLabel(context: Context, uri: Uri): String {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: return ""
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            if (hours > 0) {
                String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.US, "%d:%02d", minutes, seconds)
            }
        } catch (e: Exception) {
            Logger.w("Reading the duration of $uri failed: $e")
            ""
        } finally {
            try {
                retriever.release()
            } catch (ignored: Exception) {
            }
        }
    }
}
