/*
 * Pops the chat scene off its scene stack when invoked, for use as a back action.
 */
package com.selravo.business.chat.fragment

import com.selravo.common.base.scene.pop

class ChatSceneBackAction(private val scene: ChatScene) : () -> Unit {
    override operator fun invoke() {
        scene.pop()
    }
}
