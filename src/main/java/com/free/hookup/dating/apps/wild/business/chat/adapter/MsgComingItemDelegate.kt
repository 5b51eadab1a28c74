/*
 * Shows an incoming plain-text message row, and is picked only when isComMeg is true, the type
 * equals AppConstant.messageTypeText and args is null or empty. convert shows the time header only
 * when getTimeString returns a value. It attaches the incoming clip-path listener to the bubble
 * layout, sets the text and asks the subclass to fill the avatar. ChatAdapter supplies both
 * abstract methods from anonymous subclasses, so the time rule and avatar source stay in one
 * place.
 */
package com.free.hookup.dating.apps.wild.business.chat.adapter

import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.chat.widget.ClipPathLayout
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.realm.model.MessageBean
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder

abstract class MsgComingItemDelegate(onClipPathChangedListener: ClipPathLayout.OnClipPathChangedListener) :
    ItemViewDelegate<MessageBean> {

    private val onClipPathChangedListener = onClipPathChangedListener
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_from_msg

    }

    override fun isForViewType(item: MessageBean, position: Int): Boolean {
        return item.isComMeg && item.type == AppConstant.messageTypeText && item.args.isNullOrEmpty()
    }

    override fun convert(
        holder: ViewHolder,
        chatMessage: MessageBean,
        position: Int
    ) {
        val chatTime = getTimeString(position)
        if (chatTime != null) {
            holder.setVisible(R.id.tv_chattime, true)
            holder.setText(R.id.tv_chattime, chatTime)
        } else {
            // The header is hidden explicitly because a recycled holder may still show a time from
            // the row it displayed before.
            holder.setVisible(R.id.tv_chattime, false)
        }

        val clipLayout = holder.getView<ClipPathLayout>(R.id.clipLayout)
        // The listener is set again on every bind so a recycled layout is always shaped as an
        // incoming bubble.
        clipLayout.setClipPathChangedListener(onClipPathChangedListener)

        holder.setText(R.id.tv_message, chatMessage.message)
        val userAvatar = holder.getView<SimpleDraweeView>(R.id.sdv_avatar)
        setChatUserAvatar(userAvatar)

    }

    abstract fun setChatUserAvatar(avatar: SimpleDraweeView)

    abstract fun getTimeString(position: Int): String?
}
