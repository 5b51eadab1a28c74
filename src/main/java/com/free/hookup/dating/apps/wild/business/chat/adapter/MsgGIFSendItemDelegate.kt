/*
 * Renders a GIF message sent by the local user. convert shows the time header, the GIF and a
 * send-status indicator chosen from messagestatus. A tap on the failure icon resends the message
 * through the hosting MainActivity, but only when the status was 2 at bind time. Resending first
 * writes status 1 to the message inside a Realm transaction and then calls sendMessage.
 */
package com.free.hookup.dating.apps.wild.business.chat.adapter

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.business.chat.widget.ClipPathLayout
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.realm.model.MessageBean
import com.quavimex.android.extension.setGifImage
import com.quavimex.base.ui.adapter.base.ItemViewDelegate
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.qmuiteam.qmui.util.QMUIDisplayHelper

abstract class MsgGIFSendItemDelegate(private val onClipPathChangedListener: ClipPathLayout.OnClipPathChangedListener) :
    ItemViewDelegate<MessageBean> {

    override fun isForViewType(item: MessageBean, position: Int): Boolean {
        // This is the negation of the incoming check, so each GIF message matches either this
        // delegate or the incoming GIF delegate.
        return !item.isComMeg() && item.getType() == AppConstant.messageTypeGIFImage
    }

    override fun convert(holder: ViewHolder, chatMessage: MessageBean, position: Int) {

        val time = getTimeString(position)
        if (time != null) {
            holder.setVisible(R.id.tv_chattime, true)
            holder.setText(R.id.tv_chattime, time)
        } else {
            holder.setVisible(R.id.tv_chattime, false)
        }

        val clipLayout = holder.getView<ClipPathLayout>(R.id.clipLayout)
        clipLayout.setClipPathChangedListener(onClipPathChangedListener)

        val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.sdvGif)
        sdvAvatar.setGifImage(chatMessage.message,width= QMUIDisplayHelper.dp2px(holder.mContext,270))
        // Both indicators are hidden before the when, so any status other than 1 to 4 leaves
        // neither of them visible.
        holder.setVisible(R.id.progress_sending, false)
        holder.setVisible(R.id.iv_send_fail, false)
        val sendStatus = chatMessage.messagestatus
        // 1: sending, 3: sent, 2 and 4: failure icon shown, only 2 is resent on tap
        when (sendStatus) {
            1 -> {
                holder.setVisible(R.id.iv_send_fail, false)
                holder.setVisible(R.id.progress_sending, true)
            }
            3 -> {
                holder.setVisible(R.id.iv_send_fail, false)
                holder.setVisible(R.id.progress_sending, false)
            }
            2, 4 -> {
                holder.setVisible(R.id.iv_send_fail, true)
                // A new listener is set on every bind and replaces the one left by an earlier row
                // on a recycled holder.
                holder.getView<View>(R.id.iv_send_fail).setOnClickListener {
                    // sendStatus is captured at bind time. A tap on a status 4 row therefore does
                    // nothing, even though the icon is shown.
                    if (sendStatus == 2) {
                        // The cast requires the list to be hosted in MainActivity. Any other host
                        // context throws ClassCastException on tap.
                        sendFailMessage(chatMessage, holder.convertView.context as MainActivity)
                    }

                }
                holder.setVisible(R.id.progress_sending, false)
            }
        }
    }




    private fun sendFailMessage(chatMessage: MessageBean, context: MainActivity) {
        // Realm allows changes to managed objects only inside a write transaction. Setting status
        // 1 here makes a later rebind show the progress indicator instead of the failure icon.
        context.defaultRealmInstance.executeTransaction {
            chatMessage.messagestatus = 1
        }
        // The resend starts only after the status write has committed.
        context.sendMessage(chatMessage, false)
    }

    /**
     * Returning null for a position hides the time header on that row.
     */
    abstract fun getTimeString(position: Int): String?

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_chat_gif_send_msg
    }
}
