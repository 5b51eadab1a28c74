/*
 * Viewer setup that adds one image to the configuration. It reads the shared reference's value
 * when invoked, not when constructed.
 */
package com.selravo.business.chat.fragment

import com.selravo.business.imageviewer.MediaViewerConfig
import kotlin.jvm.internal.Ref

class ChatSceneBigPhotoConfig(private val bigPhoto: Ref.ObjectRef<String>) :
    (MediaViewerConfig) -> Unit {
    override operator fun invoke(config: MediaViewerConfig) {
        config.addImages(listOf(bigPhoto.element))
    }
}
