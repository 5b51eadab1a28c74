/*
 * Lists four fixed contact sort options, each pairing a title, an icon and a mode value from 0 to
 * 3, and marks as selected the one matching the stored sort mode.
 */
package com.selravo.business.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.business.main.model.SortModel
import com.selravo.core.cache.LoginCache

class SortByAdapter : BaseQuickAdapter<SortModel, BaseViewHolder>(
    layoutResId = R.layout.busi_main_contact_sort_item,
    data = arrayListOf(
        SortModel(R.string.contact_sort_by_most_recent, R.drawable.sel_sort_by_most_recent, 0),
        SortModel(R.string.contact_sort_by_last_login, R.drawable.sel_sort_by_last_login, 1),
        SortModel(R.string.contact_sort_by_distance, R.drawable.sel_sort_by_distance, 2),
        SortModel(R.string.contact_sort_by_name, R.drawable.sel_sort_by_name, 3)
    )
) {
    override fun convert(holder: BaseViewHolder, item: SortModel) {
        holder.setImageResource(R.id.sort_by_icon_iv, item.icon)
        holder.setText(R.id.sort_by_title_text, item.title)
        // Selection compares values, so a stored mode of 2 selects only the distance row; if no
        // value matches, no row is selected.
        holder.itemView.isSelected = LoginCache.contactSortByMode == item.value
    }
}
