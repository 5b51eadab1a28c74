/*
 * Lets the user pick which genders to match from the "matchGender.mustache" list, treating each
 * entry key as an integer bit flag checked against userStore.matchGender. init marks each entry
 * whose key shares bits with the stored value, binds the list, and toggles entries on click
 * without letting the selection become empty. When the view is destroyed, the chosen keys are
 * summed back into matchGender and their names are posted on the event bus. The top bar's right
 * button only closes the screen.
 */
package com.free.hookup.dating.apps.wild.business.match.filter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_looking_for.*

class InterestedInFragment : KFragment() {
    private val genders by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "matchGender.mustache")
    }

    override fun getLayoutId() = R.layout.fragment_looking_for

    private var selectdata = mutableListOf<Map.Entry<String, String>>()

    override fun init(savedInstanceState: Bundle?) {
        view?.findViewById<QMUITopBar>(R.id.topbar)?.apply {
            setTitle(getString(R.string.interested_in))
            addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId())
                .setOnClickListener { finish() }
        }

        val value = userDataManager.userStore.matchGender

        genders.forEach {
            // An entry counts as selected when its key and the stored mask share any bit; for
            // example, a value of 3 selects keys 1 and 2 but not 4. A key that is not an integer
            // makes toInt throw.
            if ((it.key.toInt() and value) != 0)
                selectdata.add(it)
        }

        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(mActivity)
                .color(getColorCompat(mActivity, R.color.color_divider_bbbbbb))
                .size(getDimensionPixelSize(mActivity, R.dimen.divider_height))
                .build()
        )


        val adapter = object :
            CommonAdapter<Map.Entry<String, String>>(
                activity,
                R.layout.item_select,
                genders
            ) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                holder.setVisible(R.id.img_select, selectdata.contains(data))
            }
        }

        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder?, position: Int) {
                val any = adapter.datas[position]
                if (selectdata.contains(any)) {
                    // The last chosen entry cannot be cleared, so the click returns with its check
                    // mark still shown.
                    if (selectdata.size == 1) return
                    selectdata.remove(any)
                    // Only the clicked row's check mark is updated, without rebinding the list,
                    // because no other row's state changes.
                    holder!!.setVisible(R.id.img_select, false)
                } else {
                    selectdata.add(any)
                    holder!!.setVisible(R.id.img_select, true)
                }
            }
        })
        recycler.adapter = adapter
    }

    override fun onDestroyView() {
        val ids = StringBuffer()
        // Summing the keys rebuilds the mask that init reads, as long as each selected key is a
        // distinct bit. For example, keys 1 and 2 give 3, which reselects both the next time the
        // screen opens. The names are joined by ", " in the same pass.
        val value = selectdata.fold(0) { acc: Int, mutableEntry: Map.Entry<String, String> ->
            if (ids.isNotEmpty())
                ids.append(", ")
            ids.append(mutableEntry.value)
            acc + mutableEntry.key.toInt()
        }

        if (selectdata != null) {
            // Posts the joined names with tag 2, then stores the summed value into matchGender.
            EventBusManager.getInstance().post(UpdateFilterUIEvent(2, ids.toString()))
            userDataManager.userStore.matchGender = value
        }
        super.onDestroyView()
    }
}
