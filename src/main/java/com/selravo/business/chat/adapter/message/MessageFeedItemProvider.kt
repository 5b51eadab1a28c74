/*
 * Renders a message that carries a photo, after the base row setup. The message text fills the
 * text view, and the photo url comes from argsJson; it loads with a loading indicator and shows
 * gray_4 on error.
 */
package com.selravo.business.chat.adapter.message

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.common.Constant
import com.selravo.common.getColorEx
import com.selravo.common.imageloader.loadImage
import com.selravo.im.core.realm.table.Message

class MessageFeedItemProvider(viewType: Int) : MessageBaseItemProvider(viewType) {

    override fun convert(helper: BaseViewHolder, item: Message) {
        super.convert(helper, item)
        helper.setText(R.id.chat_message_text, item.message)

        var photoUrl = item.argsJson?.optString("photo")

        // A non-blank value without an http prefix is treated as a path and prefixed with
        // Constant.photoBaseUrl; empty or null values pass through unchanged.
        if (!photoUrl.isNullOrBlank() && !photoUrl.startsWith("http")) {
            photoUrl = Constant.photoBaseUrl + photoUrl
        }

        helper.getView<ImageView>(R.id.chat_feed_image).loadImage(photoUrl) {
            showLoading()
            showLoadingColor(getColorEx(R.color.main))
            error(R.color.gray_4)
        }
    }

    override fun getItemViewLayoutId(isSend: Boolean): Int {
        return if (isSend) R.layout.busi_chat_message_feed_send_item else R.layout.busi_chat_message_feed_from_item
    }
}
