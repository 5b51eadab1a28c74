/*
 * Clears the scene's mute flag, hides the chat timer layout, then refreshes the input status so it
 * reflects the unmuted flag.
 */
package com.selravo.business.chat.fragment

import com.selravo.common.ext.gone

class ChatSceneDataObserverUnmute(private val scene: ChatScene):()->Unit {
    override operator fun invoke() {
        scene.isMute = false
        scene.binding.chatTimerLayout.gone()
        scene.refreshChatInputStatus()
    }
}
