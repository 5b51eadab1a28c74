/*
 * Viewer setup that adds one image model. The model carries the message's sec, server id and
 * whether it was sent by the current side, as string metadata.
 */
package com.selravo.business.chat.fragment

import android.net.Uri
import com.selravo.business.imageviewer.MediaModel
import com.selravo.business.imageviewer.MediaViewerConfig
import com.selravo.im.core.realm.table.Message

class ChatSceneMediaViewerConfig(
    private val photoUri: Uri,
    private val sec: Int,
    private val item: Message,
    private val isSend: Boolean,
) :
    (MediaViewerConfig) -> Unit {
    override operator fun invoke(config: MediaViewerConfig) {
        // Every metadata value is a string. sec and isSend go through toString, and a null
        // serverMsgId is replaced by an empty string.
        config.addMedia(
            MediaModel.createImage(
                photoUri,
                mapOf(
                    "sec" to sec.toString(),
                    "message_id" to (item.serverMsgId ?: ""),
                    "from_me" to isSend.toString(),
                )
            )
        )
    }
}
