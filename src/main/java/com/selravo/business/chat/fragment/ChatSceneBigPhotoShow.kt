/*
 * Opens the full-screen media viewer on the chat scene's activity for the photo in the shared
 * reference. The same value is first passed to CacheUtil.showMePhoto, and then
 * ChatSceneBigPhotoConfig supplies the image list.
 */
package com.selravo.business.chat.fragment

import com.selravo.business.imageviewer.MediaViewer
import com.selravo.core.cache.CacheUtil
import kotlin.jvm.internal.Ref

class ChatSceneBigPhotoShow(private val bigPhoto: Ref.ObjectRef<String>, private val scene: ChatScene) :
    () -> Unit {
    override operator fun invoke() {
        CacheUtil.showMePhoto(bigPhoto.element)
        MediaViewer.start(
            scene.requireActivity(),
            ChatSceneBigPhotoConfig(bigPhoto)
        )
    }
}
