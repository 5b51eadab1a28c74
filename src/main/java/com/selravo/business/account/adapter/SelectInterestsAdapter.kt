/*
 * Renders each interest group as a titled row holding its own flex-wrapped RecyclerView of tags,
 * and turns tag taps into changes to a single selection list. Subclasses supply that list through
 * getChecked(), decide through onItemClickIntercept() whether a tap counts, and get
 * onSelectChanged() after each counted tap.
 */
package com.selravo.business.account.adapter

import android.widget.Checkable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selravo.R
import com.selravo.api.model.MustacheData
import com.selravo.api.model.MustacheGroupData

abstract class SelectInterestsAdapter : BaseQuickAdapter<MustacheGroupData, BaseViewHolder>(R.layout.busi_account_select_interests_item) {

    abstract fun getChecked(): MutableList<MustacheData>

    abstract fun onSelectChanged()

    abstract fun onItemClickIntercept(): Boolean

    override fun convert(holder: BaseViewHolder, item: MustacheGroupData) {
        holder.setText(R.id.interest_title_text, item.name)
        holder.getView<TextView>(R.id.interest_title_text).run {
            text = item.name
            setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
        }

        holder.getView<RecyclerView>(R.id.interest_recycler).run {
            layoutManager = FlexboxLayoutManager(this@SelectInterestsAdapter.context).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            // The nested adapter reads its checked state from the outer getChecked(), so every
            // group shares one selection list; getChecked() must return the same list each time or
            // toggles are lost.
            val adapter = object : SelectTagsAdapter() {
                override fun getCheckedList(): MutableList<MustacheData> = getChecked()
            }
            adapter.setOnItemClickListener { _, view, position ->
                val checkedView = view as Checkable
                // When the intercept returns false, the tap changes nothing and onSelectChanged()
                // is not called.
                if (onItemClickIntercept()) {
                    val rItem = adapter.getItem(position)
                    if (getChecked().contains(rItem)) {
                        getChecked().remove(rItem)
                        checkedView.isChecked = false
                    } else {
                        // At most 10 tags can be selected
                        if (getChecked().size < 10) {
                            getChecked().add(rItem)
                            checkedView.isChecked = true
                        }
                    }
                    onSelectChanged()
                }
            }
            this.adapter = adapter
            // The rows are set after the adapter is attached, and each bind builds a new adapter
            // and layout manager.
            adapter.setList(item.rows)
        }
    }
}
