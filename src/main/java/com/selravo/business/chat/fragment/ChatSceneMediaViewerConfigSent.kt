/*
 * Does the same viewer setup as ChatSceneMediaViewerConfig, but takes no sender flag. Instead,
 * from_me is worked out from the message itself, so callers only supply the uri, sec and message.
 */
package com.selravo.business.chat.fragment

import android.net.Uri
import com.selravo.business.imageviewer.MediaModel
import com.selravo.business.imageviewer.MediaViewerConfig
import com.selravo.core.account.AccountStore
import com.selravo.im.core.realm.table.Message

class ChatSceneMediaViewerConfigSent(
    private val photoUri: Uri,
    private val sec: Int,
    private val item: Message,
) :
    (MediaViewerConfig) -> Unit {
    override operator fun invoke(config: MediaViewerConfig) {
        // from_me is "true" only when the message's senderUserID equals AccountStore.userId, and
        // "false" otherwise, including when the sender id is null.
        config.addMedia(
            MediaModel.createImage(
                photoUri,
                mapOf(
                    "sec" to sec.toString(),
                    "message_id" to (item.serverMsgId ?: ""),
                    "from_me" to (item.senderUserID == AccountStore.userId).toString(),
                )
            )
        )
    }
}
