/*
 * Lists options in either single or multi selection mode and keeps the chosen items itself, in
 * singleData or multiData. Each tap goes first to listener.onClickIntercept. Unless that returns
 * true, the click handler updates the selection, redraws all rows and reports the new state
 * through onSelected. setData sets the mode and the list, while setSingleData and setMultiData
 * preset selections without notifying the listener.
 */
package com.selravo.business.account.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.R
import com.selravo.api.model.MustacheData
import com.selravo.common.getColorEx

class SelectDetailsAdapter(private val listener: OnSelectedDataListener) :
    BaseQuickAdapter<MustacheData, BaseViewHolder>(R.layout.busi_account_select_details_item, mutableListOf()) {

    private var singleData: MustacheData? = null// 🈶单选
    val multiData = arrayListOf<MustacheData>() // 🈶多选

    private var singleSelect = false

    init {
        setOnItemClickListener { adapter, view, position ->
            val data = getItem(position)
            if (!listener.onClickIntercept(this, data)) {// click Interception
                if (singleSelect) {
                    // Tapping the item that is already selected does nothing and reports nothing.
                    if (data != singleData) {
                        singleData = data
                        notifyDataSetChanged()
                        listener.onSelected(data)
                    }
                } else {
                    // An option with value 0 is an exclusive choice that cannot be combined with
                    // the other options.
                    val any = this.data.firstOrNull { it.value == 0 }
                    if (multiData.contains(data)) {
                        // The last remaining selection cannot be removed; the tap returns without
                        // calling onSelected.
                        if (multiData.size == 1) return@setOnItemClickListener
                        multiData.remove(data)
                        notifyDataSetChanged()
                    } else {
                        if (data.value == 0) {
                            multiData.clear()
                            multiData.add(data)
                            notifyDataSetChanged()
                        } else {
                            if (any != null) {
                                // Example: with 5 options including one value-0 option, three
                                // non-zero options selected and a fourth tapped, 3 == 5 - 2 holds.
                                // The selection then collapses to the item at position 0.
                                if (multiData.size == this.data.size - 2) {
                                    multiData.clear()
                                    multiData.add(getItem(0))
                                } else {
                                    // Picking any other option first drops a selected value-0
                                    // option.
                                    if (multiData.firstOrNull { it.value == 0 } != null) {
                                        multiData.clear()
                                    }
                                    multiData.add(data)
                                }
                                notifyDataSetChanged()
                            } else {
                                multiData.add(data)
                                notifyDataSetChanged()
                            }
                        }
                    }
                    // Passes multiData itself, not a copy, so the receiver sees any later changes
                    // to the selection.
                    listener.onSelected(multiData)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: MustacheData) {
        val titleTV = holder.getView<TextView>(R.id.profile_title_text)
        val selectIV = holder.getView<ImageView>(R.id.profile_select_image)
        titleTV.text = item.text
        if (singleSelect) {
            selectIV.setImageResource(R.drawable.sel_single_select)
            if (singleData == item) {
                selectIV.isSelected = true
                titleTV.setTextColor(getColorEx(R.color.main))
            } else {
                selectIV.isSelected = false
                titleTV.setTextColor(getColorEx(R.color.black_1))
            }
        } else {
            selectIV.setImageResource(R.drawable.sel_multi_select)
            if (multiData.contains(item)) {
                selectIV.isSelected = true
                titleTV.setTextColor(getColorEx(R.color.main))
            } else {
                selectIV.isSelected = false
                titleTV.setTextColor(getColorEx(R.color.black_1))
            }
        }
    }

    fun setData(list: MutableList<MustacheData>, single: Boolean) {
        singleSelect = single
        // The mode is set before the list, so rows bound after the refresh use the new mode.
        // Existing selections are kept.
        setNewInstance(list)
    }

    fun setSingleData(data: MustacheData) {
        singleData = data
        notifyDataSetChanged()
    }

    fun setMultiData(data: MutableList<MustacheData>) {
        multiData.clear()
        // Copies the given items, so later changes to the caller's list do not affect the
        // selection.
        multiData.addAll(data)
        notifyDataSetChanged()
    }
}
