/*
 * Shows one tag per row and marks it checked if the list from getCheckedList() contains it.
 */
package com.selravo.business.account.adapter

import android.widget.CheckedTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.api.model.MustacheData

abstract class SelectTagsAdapter : BaseQuickAdapter<MustacheData, BaseViewHolder>(R.layout.busi_account_select_tag_item) {

    abstract fun getCheckedList(): MutableList<MustacheData>

    override fun convert(holder: BaseViewHolder, item: MustacheData) {
        holder.itemView.run {
            // The item layout's root view must be a CheckedTextView, or this cast throws.
            this as CheckedTextView
            text = item.text
            isChecked = getCheckedList().contains(item)
        }
    }
}
