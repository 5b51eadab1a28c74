/*
 * Renders an incoming text message whose args JSON carries an "about_me" key as a chat row.
 * isForViewType picks such messages, and convert then fills that layout. convert shows or hides
 * the time header, attaches the shared clip-path listener, and shows the about-me text above the
 * message body. Subclasses supply the time string and fill the avatar view.
 */
package com.free.hookup.dating.apps.wild.business.chat.adapter

import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.chat.widget.ClipPathLayout
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.free.hookup.dating.apps.wild.realm.model.MessageBean
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder

abstract class MsgFeedTextComingItemDelegate(private val onClipPathChangedListener: ClipPathLayout.OnClipPathChangedListener) :
    ItemViewDelegate<MessageBean> {
    override fun isForViewType(item: MessageBean, position: Int): Boolean {
        // The null-or-empty check short-circuits, so args is parsed as JSON only when it has
        // content.
        return item.isComMeg() && item.getType() == AppConstant.messageTypeText &&
                (!item.args.isNullOrEmpty() && JsonManager.parseObject(item.args).has("about_me"))
    }

    override fun convert(holder: ViewHolder, chatMessage: MessageBean, position: Int) {
        val time = getTimeString(position)
        // The header is hidden explicitly on null, so a reused holder does not keep a time from an
        // earlier row.
        if (time != null) {
            holder.setVisible(R.id.tv_chattime, true)
            holder.setText(R.id.tv_chattime, time)
        } else {
            holder.setVisible(R.id.tv_chattime, false)
        }
        val clipLayout = holder.getView<ClipPathLayout>(R.id.clipLayout)
        clipLayout.setClipPathChangedListener(onClipPathChangedListener)

        // The key was already confirmed by isForViewType, so args {"about_me":"Hi"} shows "About
        // me" on one line and "Hi" on the next.
        holder.setText(
            R.id.tv_like,
            "About me\n" + JsonManager.parseObject(chatMessage.args).optString("about_me")
        )
        holder.setText(R.id.tv_message, chatMessage.message)
        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.sdv_avatar)
        setChatUserAvatar(sdvAvatar)

    }

    /**
     * Returning null for a position hides that row's time header.
     */
    abstract fun getTimeString(position: Int): String?

    abstract fun setChatUserAvatar(sdvAvatar: SimpleDraweeView)

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_from_feed_text_msg
    }
}
