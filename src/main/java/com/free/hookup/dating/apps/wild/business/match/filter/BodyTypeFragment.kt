/*
 * Lets the user pick body types for match filtering from a list loaded from a template, with the
 * first row acting as an exclusive catch-all choice. On view creation, the saved comma-separated
 * keys are read from shared preferences and matched against the list to rebuild the selection.
 * Each row tap edits the shared selection list and then refreshes the adapter. When the view is
 * destroyed, the selection is written back as keys, and its display values are posted on the event
 * bus.
 */
package com.free.hookup.dating.apps.wild.business.match.filter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.edit
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.free.hookup.dating.apps.wild.extension.getSharedPreference
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_looking_for.*

class BodyTypeFragment : KFragment() {

    // Loaded once, on first access, from the template file. List order fixes the row order, and
    // index 0 is the row the click handler treats as the exclusive choice.
    private val bodytypes: List<Map.Entry<String, String>> by lazy {
        MustacheUtils.getInstance()
                .getDataList(mActivity, "matchBodyType.mustache")
    }
    // Holds the same entry objects as bodytypes, so contains and remove match rows by entry
    // equality. Both the row binding and onDestroyView read it.
    private val selectdatas = mutableListOf<Map.Entry<String, String>>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_looking_for
    }

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.intention)

        // The key list is stored as a comma-joined string in the format onDestroyView writes.
        val string =
                AppConstant.MATCHFILTERCONDITION.getSharedPreference()
                        .getString(AppConstant.SPKEY_MATCH_BODYTYPE, "")

        val split = string.split(",")

        // Walking bodytypes rather than split keeps the selection in list order. Stored keys that
        // no longer appear in the template are dropped.
        bodytypes.forEach {
            if (split.contains(it.key)) {
                selectdatas.add(it)
            }
        }

        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(mActivity)
                .color(mActivity.getColorCompat(R.color.color_divider_bbbbbb))
                .size(mActivity.getDimensionPixelSize(R.dimen.divider_height))
                .build())
        // The tick on each row is recomputed from selectdatas at bind time, so every change to the
        // selection must be followed by a notify.
        val recyclerAdapter = object : CommonAdapter<Map.Entry<String, String>>(mActivity,
                R.layout.item_select,
                bodytypes) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                holder.setVisible(R.id.img_select, selectdatas.contains(data))
            }
        }
        recyclerAdapter.onItemClickListener = object : SimpleOnItemClickListener() {

            override fun onItemClick(holder: ViewHolder?, position: Int) {
                // Non-VIP users are sent to VipFragment instead, and the selection is left
                // untouched.
                if (!userDataManager.isVip()) {
                    start(VipFragment.newInstance(5))
                    return
                }
                // The first entry stands for "no preference" and excludes every other choice
                val entry = recyclerAdapter.datas[0] as Map.Entry<String, String>
                // Tapping the first row while it is already selected changes nothing. Otherwise it
                // replaces the whole selection.
                if (position == 0) {
                    if (!selectdatas.contains(entry)) {
                        selectdatas.clear()
                        selectdatas.add(entry)
                    }
                } else if (position != 0) {
                    // Choosing a specific row cancels the catch-all first row.
                    if (selectdatas.contains(entry)) {
                        selectdatas.remove(entry)
                    }
                    val entry1 = recyclerAdapter.datas[position] as Map.Entry<String, String>
                    if (selectdatas.contains(entry1)) {
                        // The last remaining choice cannot be cleared, so the selection is never
                        // left empty by a tap. Returning here also skips the refresh.
                        if (selectdatas.size == 1) {
                            return
                        }
                        selectdatas.remove(entry1)
                    } else {
                        selectdatas.add(entry1)

                        // Selecting every row except the first collapses back to the first row.
                        // For example, with 5 rows, ticking the fourth of rows 1 to 4 makes the
                        // size 4, which equals 5 - 1, so the selection becomes row 0 alone.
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

        // Keys are joined with "," for storage, and values with ", " for display. An empty
        // selection yields empty strings.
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

        // Only the keys are persisted. The readable values travel in the event so the filter
        // screen can show them.
        AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit {
            putString(AppConstant.SPKEY_MATCH_BODYTYPE, stringBufferKey.toString())
        }

        EventBusManager.getInstance()
                .post(UpdateFilterUIEvent(5, stringBufferValue.toString()))
        super.onDestroyView()
    }
}
