/*
 * Push options for the image-picking scene. They register a result callback, so when the pushed
 * scene returns, the selected image is sent through ChatSceneImageSizeCallback.
 */
package com.selravo.business.chat.fragment

import com.bytedance.scene.interfaces.PushOptions
import com.selravo.business.chat.model.ChatImageResult
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.media.model.Image

class ChatSceneImagePushOptions(
    private val image: Image,
    private val scene: ChatScene
) : (PushOptions.Builder) -> Unit {
    override operator fun invoke(builder: PushOptions.Builder) {
        // Only a ChatImageResult passes the safe cast; any other result, or null, is dropped and
        // nothing is sent.
        builder.setPushResultCallback { result -> (result as? ChatImageResult)?.let(ChatSceneImageSizeCallback(image, scene)) }
    }
}
