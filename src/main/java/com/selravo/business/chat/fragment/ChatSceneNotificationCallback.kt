/*
 * Hides the chat view's notification only when the first element of the result array is 1.
 */
package com.selravo.business.chat.fragment

class ChatSceneNotificationCallback(private val scene: ChatScene) : (IntArray?) -> Unit {
    override operator fun invoke(it: IntArray?) {
        // For a null or empty array, the receiver of apply is null, so the comparison fails and
        // nothing happens.
        it?.firstOrNull().apply {
            if (this == 1) {
                scene.binding.chatView.hideNotification()
            }
        }
    }
}
