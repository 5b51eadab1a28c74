/*
 * Adds a one-image list built from the reference's current value to the viewer configuration. The
 * body is the same as ChatSceneBigPhotoConfig.
 */
package com.selravo.business.chat.fragment

import com.selravo.business.imageviewer.MediaViewerConfig
import kotlin.jvm.internal.Ref

class ChatSceneBigPhotoSingleConfig(private val bigPhoto: Ref.ObjectRef<String>) :
    (MediaViewerConfig) -> Unit {
    override operator fun invoke(config: MediaViewerConfig) {
        config.addImages(listOf(bigPhoto.element))
    }
}
