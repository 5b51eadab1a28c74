/*
 * Opens the media viewer for a chat message's photo. The key is first passed to
 * CacheUtil.showMePhoto. ChatSceneMediaViewerConfig then receives the uri, sec, message and sender
 * flag, and isSend is taken as given by the caller.
 */
package com.selravo.business.chat.fragment

import android.net.Uri
import com.selravo.business.imageviewer.MediaViewer
import com.selravo.core.cache.CacheUtil
import com.selravo.im.core.realm.table.Message

class ChatSceneMediaShowAction(
    private val key: String,
    private val scene: ChatScene,
    private val photoUri: Uri,
    private val sec: Int,
    private val item: Message,
    private val isSend: Boolean,
) :
    () -> Unit {
    override operator fun invoke() {
        CacheUtil.showMePhoto(key)
        MediaViewer.start(
            scene.requireActivity(),
            ChatSceneMediaViewerConfig(photoUri, sec, item, isSend)
        )
    }
}
