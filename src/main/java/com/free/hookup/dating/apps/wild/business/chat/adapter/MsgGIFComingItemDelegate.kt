/*
 * Renders an incoming GIF message. isForViewType accepts any incoming message of the GIF type.
 * convert shows or hides the time header, attaches the shared clip-path listener, and loads the
 * GIF from the message text into the sdvGif view. Subclasses decide the time header per position
 * and fill the sender avatar.
 */
package com.free.hookup.dating.apps.wild.business.chat.adapter

import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.business.chat.widget.ClipPathLayout
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.realm.model.MessageBean
import com.quavimex.android.extension.setGifImage
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

abstract class MsgGIFComingItemDelegate(private val onClipPathChangedListener: ClipPathLayout.OnClipPathChangedListener) :
    ItemViewDelegate<MessageBean> {


    override fun isForViewType(item: MessageBean, position: Int): Boolean {
        return item.isComMeg() && item.getType() == AppConstant.messageTypeGIFImage
    }

    override fun convert(holder: ViewHolder, chatMessage: MessageBean, position: Int) {
        val time = getTimeString(position)
        // The header is set hidden on null, because a recycled holder may still show the previous
        // row's time.
        if (time != null) {
            holder.setVisible(R.id.tv_chattime, true)
            holder.setText(R.id.tv_chattime, time)
        } else {
            holder.setVisible(R.id.tv_chattime, false)
        }

        val clipLayout = holder.getView<ClipPathLayout>(R.id.clipLayout)
        clipLayout.setClipPathChangedListener(onClipPathChangedListener)

        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.sdvGif)
        // The message field is passed as the GIF source, and the view is sized to 270 dp converted
        // to pixels for the holder's context.
        sdvAvatar.setGifImage(chatMessage.message,width= QMUIDisplayHelper.dp2px(holder.mContext,270))

        val sdvAvatar2 = holder.getView<SimpleDraweeView>(R.id.sdv_avatar)
        setChatUserAvatar(sdvAvatar2)
    }

    /**
     * Receives the avatar view found in the row layout for the subclass to fill.
     */
    abstract fun setChatUserAvatar(sdvAvatar2: SimpleDraweeView?)

    abstract fun getTimeString(position: Int): String?

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_gif_from_msg
    }
}
