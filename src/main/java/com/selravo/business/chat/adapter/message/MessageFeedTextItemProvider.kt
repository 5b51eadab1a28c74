/*
 * Renders a three-part text card after the base row setup: a fixed title string, the about_me
 * value from argsJson as content, and the message text as the comment.
 */
package com.selravo.business.chat.adapter.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.im.core.realm.table.Message

class MessageFeedTextItemProvider(viewType: Int) : MessageBaseItemProvider(viewType) {

    override fun convert(helper: BaseViewHolder, item: Message) {
        super.convert(helper, item)

        helper.setText(R.id.chat_feed_title_text, R.string.settings_feed_about_me)
        // When argsJson is null, null is passed to setText.
        helper.setText(R.id.chat_feed_content_text, item.argsJson?.optString("about_me"))
        helper.setText(R.id.chat_feed_comment_text, item.message)
    }

    override fun getItemViewLayoutId(isSend: Boolean): Int {
        return if (isSend) R.layout.busi_chat_message_feed_text_send_item else R.layout.busi_chat_message_feed_text_from_item
    }
}
