/*
 * Renders a plain text chat row, using a sent or received layout according to the message
 * direction.
 */
package com.selravo.business.chat.adapter.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.im.core.realm.table.Message

class MessageTextItemProvider(viewType: Int) : MessageBaseItemProvider(viewType) {

    override fun convert(helper: BaseViewHolder, item: Message) {
        // The base binding runs first, and then the message body is put in the text view.
        super.convert(helper, item)
        helper.setText(R.id.chat_message_text, item.message)
    }

    override fun getItemViewLayoutId(isSend: Boolean): Int {
        // The layout choice follows isSend, so one class serves both the 100 and -100 view types.
        return if (isSend) R.layout.busi_chat_message_text_send_item else R.layout.busi_chat_message_text_from_item
    }
}
