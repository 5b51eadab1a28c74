/*
 * Shows key/value options as a list where the user picks either one option or several, depending
 * on single. Taps update the selection state held in the adapter and report it to listener.
 * convert reads the same state to set each row's check icon, so rows redrawn later match what was
 * tapped.
 */
package com.free.hookup.dating.apps.wild.business.profile.adapter

import android.content.Context
import android.view.View

import com.free.hookup.dating.apps.wild.R
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.OnItemClickListener

class SingleSelectAdapter(
    context: Context,
    data: List<MutableMap.MutableEntry<String, String>>,
    private val single: Boolean,
    private var listener: onSelectedDataListener,
    private var singleData:MutableMap.MutableEntry<String, String>? = null
):CommonAdapter<MutableMap.MutableEntry<String, String>>(context,R.layout.item_improve_single,data) {
    /**
     * Keys of the chosen options in multi mode. It starts empty, and the click handler never lets
     * it drop from one key to none.
     */
    private val  multiData by lazy {
        ArrayList<String>()
    }
    init {
        setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                view: View,
                holder: ViewHolder,
                position: Int
            ) {
                val clickData = getItem(position)
                if(single){
                    // Entries compare by key and value, so tapping the option already chosen does
                    // nothing and fires no callback.
                    if(clickData!=singleData) {
                        singleData = clickData
                        // Every row is redrawn because the previously chosen row must lose its
                        // mark too.
                        notifyDataSetChanged()
                        listener.onSelected(clickData)
                    }
                }else{
                    if(multiData.contains(clickData.key)){
                        // Removing the last selected key is refused, so once an option is picked,
                        // at least one stays selected.
                        if(multiData.size == 1){
                            return
                        }
                        multiData.remove(clickData.key)
                        // In multi mode only the tapped row changes, so its icon is flipped
                        // directly instead of redrawing the list.
                        holder.getView<View>(R.id.ivSelect)?.isSelected = false
                        listener.onSelected(multiData)
                    }else{
                        multiData.add(clickData.key!!)
                        holder.getView<View>(R.id.ivSelect)?.isSelected = true
                        listener.onSelected(multiData)
                    }
                }
            }

            override fun onItemLongClick(
                view: View,
                holder: ViewHolder,
                position: Int
            ): Boolean {
                return false
            }
        })
    }
    override fun convert(
        holder: ViewHolder,
        data: MutableMap.MutableEntry<String, String>,
        position: Int
    ) {
        holder.setText(R.id.tvContent,data.value)
        if(single){
            holder.setImageResource(R.id.ivSelect,R.drawable.selector_improve_single_selected)
            // The icon is marked when this row's entry equals the stored choice, which keeps
            // recycled rows consistent with singleData.
            holder.getView<View>(R.id.ivSelect).isSelected = singleData == data
        }else{
            holder.setImageResource(R.id.ivSelect,R.drawable.selector_improve_multi_selected)
            holder.getView<View>(R.id.ivSelect).isSelected = multiData.contains(data.key)
        }
    }
}
