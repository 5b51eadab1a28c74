/*
 * Lets the user pick a maximum match distance from a list loaded from a mustache data file, and
 * saves the choice only when the view is torn down. Init turns the stored distance into a selected
 * entry, with a fallback, and shows the list with a check mark on that entry. A row tap moves the
 * selection and redraws the list. onDestroyView compares the chosen key with the key the screen
 * opened with; on a change it writes the new distance to the user store and posts an
 * UpdateFilterUIEvent carrying the entry's label.
 */
package com.free.hookup.dating.apps.wild.business.match

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_distance.*

class DistanceFragment : KFragment() {

    // Each entry's key is the distance as a number string, which onDestroyView parses with toInt,
    // and its value is the label shown. It loads lazily on first use in init, which needs the
    // activity.
    private val locationDistances: List<MutableMap.MutableEntry<String, String>> by lazy {
        MustacheUtils.getInstance()
            .getDataList(activity, "locationDistance.mustache")
    }

    // This is assigned in init and read again in onDestroyView, so init must have run before the
    // view is destroyed.
    private lateinit var selectEntry: MutableMap.MutableEntry<String, String>

    // A value of 0 means no distance has been stored yet.
    private var lastSelectKey = 0

    override fun init(savedInstanceState: Bundle?) {
        topbar?.let {
            it.setTitle(getString(R.string.distance))
            it.addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId()).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
        lastSelectKey = userDataManager.userStore.maxDistance
        val key = if (lastSelectKey != 0) lastSelectKey.toString() else AppConstant.DEFAULT_MATCH_DISTANCE
        // When no key matches, the third entry is used, so the list needs at least three entries.
        // For example, a stored value of 0 looks up AppConstant.DEFAULT_MATCH_DISTANCE instead.
        selectEntry = locationDistances.firstOrNull { it.key == key } ?: locationDistances[2]
        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(mActivity).color(mActivity.getColorCompat(R.color.color_divider_bbbbbb)).size(mActivity.getDimensionPixelSize(R.dimen.divider_height)).build())
        val adapter: CommonAdapter<MutableMap.MutableEntry<String, String>> = object : CommonAdapter<MutableMap.MutableEntry<String, String>>(mActivity, R.layout.item_select, locationDistances) {
            override fun convert(holder: ViewHolder, data: MutableMap.MutableEntry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                holder.setVisible(R.id.img_select, selectEntry == data)
            }

        }
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder?, position: Int) {
                locationDistances[position].let {
                    // Entries are compared by label, so tapping the current row neither redraws
                    // nor changes anything.
                    if (it.value != selectEntry.value) {
                        selectEntry = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }

        })
        recycler.adapter = adapter
    }

    override fun getLayoutId(): Int = R.layout.fragment_distance

    override fun onDestroyView() {
        // If nothing was stored, lastSelectKey is 0 and "0" is compared with the selected key.
        // Unless some entry's key is "0", the entry chosen on open is therefore saved and posted
        // the first time the screen closes, even without a tap.
        if (selectEntry.key != lastSelectKey.toString()) {
            userDataManager.userStore.maxDistance = selectEntry.key.toInt()
            EventBusManager.getInstance().post(UpdateFilterUIEvent(1, selectEntry.value))
        }
        super.onDestroyView()
    }
}
