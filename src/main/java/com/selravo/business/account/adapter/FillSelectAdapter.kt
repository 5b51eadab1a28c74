/*
 * Renders selectable option rows, setting each row's text color and marker icon by whether its
 * option is in checkedList, which each subclass supplies. singleChoice only chooses between the
 * single-choice and multi-choice icon sets, and both modes use the same membership test. Selection
 * state lives outside this adapter, so callers must refresh rows after they change checkedList.
 */
package com.selravo.business.account.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.api.model.MustacheData

abstract class FillSelectAdapter(val singleChoice: Boolean = true) : BaseQuickAdapter<MustacheData, BaseViewHolder>(R.layout.busi_account_select_item) {
    /**
     * Read on every bind, and membership is tested with MustacheData equality.
     */
    abstract val checkedList: List<MustacheData>

    override fun convert(holder: BaseViewHolder, item: MustacheData) {
        holder.setText(R.id.account_fill_select_text, item.text)
        val flagIconId = R.id.account_fill_select_flag_iv
        val flagIconRid: Int
        if (singleChoice) {
            if (checkedList.contains(item)) {
                holder.setTextColorRes(R.id.account_fill_select_text, R.color.main)
                flagIconRid = R.drawable.account_fill_single_choice_s
            } else {
                holder.setTextColorRes(R.id.account_fill_select_text, R.color.black_1)
                flagIconRid = R.drawable.account_fill_single_choice_n
            }
        } else {
            if (checkedList.contains(item)) {
                holder.setTextColorRes(R.id.account_fill_select_text, R.color.main)
                flagIconRid = R.drawable.account_fill_multiple_choice_s
            } else {
                holder.setTextColorRes(R.id.account_fill_select_text, R.color.black_1)
                flagIconRid = R.drawable.account_fill_multiple_choice_n
            }
        }
        holder.setImageResource(flagIconId, flagIconRid)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null
        recyclerView.isFocusableInTouchMode = false
        // Declares that the list's own size does not depend on its contents, so data changes do
        // not remeasure it.
        recyclerView.setHasFixedSize(true)
    }
}
