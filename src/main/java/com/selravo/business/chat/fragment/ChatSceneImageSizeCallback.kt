/*
 * Sends a picked image as a chat message with display dimensions taken from the file's bounds.
 * Only the header is read, so decodeFile returns no bitmap; the run block uses only
 * options.outWidth and outHeight. Images under 250 on both sides keep their size, and larger ones
 * are scaled so the longer side becomes 250. A positive sec turns the message into a SnapImage
 * carrying that value.
 */
package com.selravo.business.chat.fragment

import android.graphics.BitmapFactory
import com.selravo.business.chat.model.ChatImageResult
import com.selravo.im.core.model.MessageType
import com.selravo.media.model.Image

class ChatSceneImageSizeCallback(private val image: Image, private val scene: ChatScene) :
    (ChatImageResult) -> Unit {
    override operator fun invoke(result: ChatImageResult) {
        // Only read the image bounds, without decoding the pixels
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(image.compressionPath, options).run {
            var width = options.outWidth.toFloat();
            var height = options.outHeight.toFloat();

            // Fit the longer side into 250, keeping the aspect ratio
            val extras: MutableMap<String, String>
            val rate = 250f;
            // Both sides must be strictly under 250 to keep their size. The values stay Floats, so
            // a 120x80 image gives "120.0" and "80.0", while a 250x100 image goes to scaling and
            // gives 250 and 100.
            if (width < rate && height < rate) {
                extras = mutableMapOf(
                    "width" to width.toString(),
                    "height" to height.toString()
                )
            } else if (width > height) {
                extras = mutableMapOf(
                    "width" to 250.toInt().toString(),
                    "height" to (height / width * rate).toInt().toString()
                )
            } else {
                extras = mutableMapOf(
                    "width" to (width / height * rate).toInt().toString(),
                    "height" to 250.toInt().toString()
                )
            }

            // A sec of zero or less sends a plain Image whose extras hold only width and height.
            if (result.sec > 0) {
                extras["sec"] = result.sec.toString()
                scene.sendMessage(image.compressionPath, MessageType.SnapImage, extras)
            } else {
                scene.sendMessage(image.compressionPath, MessageType.Image, extras)
            }
        }
    }
}
