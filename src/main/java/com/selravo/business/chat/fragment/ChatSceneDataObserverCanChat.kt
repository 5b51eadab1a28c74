/*
 * Puts the empty view into its loading state, then asks the view model whether the scene's user
 * can be chatted with.
 */
package com.selravo.business.chat.fragment

import com.selravo.common.view.emptyview.EmptyView

class ChatSceneDataObserverCanChat(private val it: EmptyView, private val scene: ChatScene): () ->Unit{
    override operator fun invoke() {
        it.showLoading()
        // The flag is true only when a conversation exists and is both valid and viewed; a null
        // conversation gives false.
        val haveViewed = scene.chatConversation?.run { isValid && hasViewed }?:false
        scene.viewModel.canChatWith(scene.chatUser.userId, haveViewed)
    }
}
