/*
 * Push options for the user profile scene. They set a remove predicate that matches any
 * UserProfileScene, then apply the slide-from-top animation bound to the chat scene's activity.
 */
package com.selravo.business.chat.fragment

import com.bytedance.scene.interfaces.PushOptions
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.scene.setSlideTopAnimation

class ChatSceneUserProfilePush(private val scene: ChatScene) : (PushOptions.Builder) -> Unit {
    override operator fun invoke(builder: PushOptions.Builder) {
        builder.setRemovePredicate { it is UserProfileScene }
        builder.setSlideTopAnimation(scene.requireActivity())
    }
}
