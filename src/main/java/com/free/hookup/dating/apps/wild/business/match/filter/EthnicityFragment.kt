/*
 * Lets the user choose ethnicities for match filtering from a template-loaded list, where the
 * first row excludes all other rows. The stored comma-joined keys are read from LoginCacheStore at
 * view creation and mapped back onto list entries. Row taps update the shared selection list,
 * which the adapter reads on each bind. On view teardown, the keys are saved back to
 * LoginCacheStore, and the joined display values are posted on the event bus.
 */
package com.free.hookup.dating.apps.wild.business.match.filter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.free.hookup.dating.apps.wild.manager.spcache.LoginCacheStore
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_looking_for.*

class EthnicityFragment : KFragment() {

    // Loaded lazily, once, from the template file. Row 0 of this list is the exclusive catch-all
    // entry.
    private val ethnicitys: List<Map.Entry<String, String>> by lazy {
        MustacheUtils.getInstance()
                .getDataList(mActivity, "matchEthnicity.mustache")
    }
    // Shares entry objects with ethnicitys so that equality checks line up with adapter rows.
    private val selectdatas = mutableListOf<Map.Entry<String, String>>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_looking_for
    }

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.ethnicity)

        // The saved format is the comma-joined key string produced in onDestroyView.
        val split = LoginCacheStore.getEthnicity().split(",")

        // Iterating the template list keeps the selection in display order and ignores unknown
        // saved keys.
        ethnicitys.forEach {
            if (split.contains(it.key)) {
                selectdatas.add(it)
            }
        }

        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(mActivity)
                .color(mActivity.getColorCompat(R.color.color_divider_bbbbbb))
                .size(mActivity.getDimensionPixelSize(R.dimen.divider_height))
                .build())
        // The tick visibility comes from selectdatas, so each bind reflects the latest selection.
        val recyclerAdapter = object : CommonAdapter<Map.Entry<String, String>>(activity,
                R.layout.item_select,
                ethnicitys) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                holder.setVisible(R.id.img_select, selectdatas.contains(data))
            }
        }
        recyclerAdapter.onItemClickListener = object : SimpleOnItemClickListener() {

            override fun onItemClick(holder: ViewHolder?, position: Int) {
                // Without VIP status, the tap opens VipFragment and leaves the selection as it
                // was.
                if (!userDataManager.isVip()) {
                    start(VipFragment.newInstance(5))
                    return
                }
                // The first entry stands for "no preference" and excludes every other choice
                val entry = recyclerAdapter.datas[0] as Map.Entry<String, String>
                // The first row, once selected, stays selected on a repeat tap. Otherwise it
                // clears and replaces every other choice.
                if (position == 0) {
                    if (!selectdatas.contains(entry)) {
                        selectdatas.clear()
                        selectdatas.add(entry)
                    }
                } else if (position != 0) {
                    // Any specific pick removes the catch-all entry first.
                    if (selectdatas.contains(entry)) {
                        selectdatas.remove(entry)
                    }
                    val entry1 = recyclerAdapter.datas[position] as Map.Entry<String, String>
                    if (selectdatas.contains(entry1)) {
                        // Refuses to clear the only remaining choice, and returns without a
                        // refresh.
                        if (selectdatas.size == 1) {
                            return
                        }
                        selectdatas.remove(entry1)
                    } else {
                        selectdatas.add(entry1)

                        // If all rows but the first are now picked, the selection collapses to the
                        // first row. With 6 rows, picking the fifth of rows 1 to 5 gives a size of
                        // 5, which equals 6 - 1.
                        if (selectdatas.size == recyclerAdapter.itemCount - 1) {
                            selectdatas.clear()
                            selectdatas.add(entry)
                        }
                    }
                }

                recyclerAdapter.notifyDataSetChanged()
            }

        }
        recycler.adapter = recyclerAdapter
    }

    override fun onDestroyView() {

        // Builds a "," separated key string for storage and a ", " separated value string for
        // display.
        val stringBufferKey = StringBuffer()
        val stringBufferValue = StringBuffer()

        selectdatas.forEach {
            if (stringBufferKey.isNotEmpty()) {
                stringBufferKey.append(",")
            }
            stringBufferKey.append(it.key)

            if (stringBufferValue.isNotEmpty()) {
                stringBufferValue.append(", ")
            }
            stringBufferValue.append(it.value)
        }

        // The keys are saved before the event is posted, so listeners that read the cache see the
        // new value.
        LoginCacheStore.setEthnicity(stringBufferKey.toString())
        EventBusManager.getInstance()
                .post(UpdateFilterUIEvent(4, stringBufferValue.toString()))
        super.onDestroyView()
    }
}
