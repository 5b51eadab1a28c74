/*
 * Push options that apply the setSlideTopAnimation extension, bound to the chat scene's activity,
 * to the scene being pushed.
 */
package com.selravo.business.chat.fragment

import com.bytedance.scene.interfaces.PushOptions
import com.selravo.common.base.scene.setSlideTopAnimation

class ChatSceneReportPush(private val scene: ChatScene) : (PushOptions.Builder) -> Unit {
    override operator fun invoke(builder: PushOptions.Builder) {
        builder.setSlideTopAnimation(scene.requireActivity())
    }
}
