/*
 * Binds a list of MustacheBean options to rows with a value text and a selection icon, in either
 * single-choice or multi-choice mode. Each click first goes to the listener's onClickIntercept,
 * then updates singleData or multiData, refreshes the affected rows and reports the new selection
 * through onSelected. convert draws each row's icon from that same state, comparing by
 * MustacheBean equality. In multi mode an option with an empty key is exclusive against the
 * others, and the two setters preset the selection without calling the listener.
 */
package com.free.hookup.dating.apps.wild.business.setting

import android.content.Context
import android.view.View

import com.free.hookup.dating.apps.wild.R
import com.quavimex.android.bean.MustacheBean
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.OnItemClickListener

class SelectDetailsAdapter(
    context: Context,
    data: List<MustacheBean>,
    private val single: Boolean,
    private var listener: onSelectedDataListener
) : CommonAdapter<MustacheBean>(context, R.layout.item_improve_single, data) {

    private var singleData: MustacheBean? = null
    private val multiData: MutableList<MustacheBean> = mutableListOf()
    // The entry with an empty key stands for "none/any" and excludes the other entries
    private val nullData = data.find { it.key.isNullOrEmpty() }


    init {
        setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, holder: ViewHolder, position: Int) {
                val clickedItem = getItem(position)
                // A true return swallows the click, leaving the selection unchanged.
                if (listener.onClickIntercept(clickedItem)) {
                    return
                }
                if (single) {
                    // Clicking the already chosen row does nothing and reports nothing.
                    if (clickedItem != singleData) {
                        singleData = clickedItem
                        notifyDataSetChanged()
                        listener.onSelected(clickedItem)
                    }
                } else {
                    if (multiData.contains(clickedItem)) {
                        // At least one entry always stays selected
                        if (multiData.size == 1) return
                        multiData.remove(clickedItem)
                        // Only this row's icon changes, so the clicked holder is updated instead
                        // of redrawing the list; the early return skips the shared onSelected call
                        // below.
                        holder.getView<View>(R.id.ivSelect)?.isSelected = false
                        listener.onSelected(multiData)
                        return
                    } else {
                        if (clickedItem.key.isNullOrEmpty()) {
                            multiData.clear()
                            multiData.add(clickedItem)
                            notifyDataSetChanged()
                        } else {
                            // Picking a real entry while the empty-key entry is selected swaps it
                            // out; two rows change, so the whole list is redrawn.
                            if (multiData.contains(nullData)) {
                                nullData?.let { multiData.remove(it) }
                                multiData.add(clickedItem)
                                notifyDataSetChanged()
                            } else {
                                multiData.add(clickedItem)
                                holder.getView<View>(R.id.ivSelect)?.isSelected = true
                                // Selecting every real entry falls back to the first item
                                if (nullData != null) {
                                    // With five items, one of them the empty-key entry, the fourth
                                    // real pick makes the size 4, equal to 5 - 1, and the
                                    // selection is reset to whatever sits at position 0.
                                    if (multiData.size == itemCount - 1) {
                                        multiData.clear()
                                        multiData.add(getItem(0))
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                    listener.onSelected(multiData)
                }
            }

            override fun onItemLongClick(view: View, holder: ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    override fun convert(holder: ViewHolder, data: MustacheBean, position: Int) {
        holder.setText(R.id.tv_single_value, data.value)
        if (single) {
            holder.setImageResource(R.id.ivSelect, R.drawable.selector_improve_single_selected)
            holder.getView<View>(R.id.ivSelect).isSelected = singleData == data
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.selector_improve_multi_selected)
            holder.getView<View>(R.id.ivSelect).isSelected = multiData.contains(data)
        }
    }

    fun setSingleData(data: MustacheBean) {
        singleData = data
        notifyDataSetChanged()
    }

    @Suppress("unused")
    fun setMultiData(data: List<MustacheBean>) {
        // Appends to the current selection without clearing it.
        multiData.addAll(data)
        notifyDataSetChanged()
    }

}
