/*
 * Lets the user pick one or more genders to match, from a list loaded from "gender.mustache" whose
 * keys are integer bit flags. init pre-selects the entries whose bit is set in the stored
 * matchGender. Clicks toggle entries in selectdatas, which the adapter's convert also reads.
 * onDestroyView ORs the selected keys back into matchGender and posts an UpdateFilterUIEvent with
 * the comma-joined labels.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class LookingForFragment : KFragment() {

    /**
     * Loaded once, on first use in init, and also used as the adapter's data list.
     */
    private val genders: List<Map.Entry<String, String>> by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "gender.mustache")
    }

    /**
     * Holds the selected entries. contains and remove rely on entry equality with items from
     * genders.
     */
    private var selectdatas = mutableListOf<Map.Entry<String, String>>()

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.looking_for)

        val selectType = userDataManager.userStore.matchGender
        genders.forEach { entry ->
            if ((selectType and entry.key.toInt()) != 0) {
                selectdatas.add(entry)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(mActivity)

        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(HorizontalDividerItemDecoration.Builder(activity)
                .color(mActivity.getColorCompat(R.color.color_divider_bbbbbb)).size(mActivity.getDimensionPixelSize(R.dimen.divider_height)).build())

        val adapter = object : CommonAdapter<Map.Entry<String, String>>(activity, R.layout.item_select, genders) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)

                holder.setVisible(R.id.img_select, selectdatas.contains(data))
            }
        }

        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder?, position: Int) {
                val data = adapter.datas[position]
                if (selectdatas.contains(data)) {
                    if (selectdatas.size == 1) return       //至少保留一项

                    selectdatas.remove(data)

                    // Only the clicked holder's checkmark changes; the adapter is not notified.
                    holder?.setVisible(R.id.img_select, false)
                } else {
                    selectdatas.add(data)

                    holder?.setVisible(R.id.img_select, true)
                }
            }
        })

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    override fun onDestroyView() {
        var value = 0
        val sb = StringBuffer()
        selectdatas.forEach {
            // Selecting keys "1" and "2" gives 1 or 2 = 3. The labels are joined in selection
            // order, not list order.
            value = value or it.key.toInt()

            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(it.value)
        }

        // Saved on every view teardown, whether or not the selection changed.
        userDataManager.userStore.matchGender = value

        EventBusManager.getInstance().post(UpdateFilterUIEvent(2, sb.toString()))

        // The value is saved and the event posted before the base class tears the view down.
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_looking_for
    }

}
