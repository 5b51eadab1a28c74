/*
 * Lets a VIP user pick one or more match intentions from the "matchIntention.mustache" list and
 * keeps that choice as a match filter. init restores the selection from shared preferences by key,
 * then binds a RecyclerView that shows a check mark on each row whose entry is in selectdatas.
 * Each click edits selectdatas under one rule: the first row is exclusive with every other row.
 * The whole list is then redrawn. Nothing is saved while the screen is open; the selection is
 * written to preferences and posted on the event bus only when the view is destroyed.
 */
package com.free.hookup.dating.apps.wild.business.match.filter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.free.hookup.dating.apps.wild.extension.edit
import com.free.hookup.dating.apps.wild.extension.getSharedPreference
import com.quavimex.android.utils.MustacheUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_looking_for.*

class IntentionFragment : KFragment() {
    private val intentions by lazy {
        MustacheUtils.getInstance().getDataList(mActivity, "matchIntention.mustache")
    }

    // Holds entries taken from intentions, in the order they were chosen; the adapter and the
    // click handler both test membership here to decide what is checked.
    private val selectdatas = mutableListOf<Map.Entry<String, String>>()

    override fun getLayoutId() = R.layout.fragment_looking_for

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.intention)


        // The stored value is the comma-joined key list written in onDestroyView; a stored key
        // that no longer matches any entry in intentions is dropped silently.
        val intention = AppConstant.MATCHFILTERCONDITION.getSharedPreference()
            .getString(AppConstant.SPKEY_MATCH_INTENTION, "")
        val keys = intention.split(",")
        intentions.forEach {
            if (keys.contains(it.key))
                selectdatas.add(it)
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
                mActivity,
                R.layout.item_select,
                intentions
            ) {
            override fun convert(holder: ViewHolder, data: Map.Entry<String, String>, position: Int) {
                holder.setText(R.id.tv_value, data.value)
                holder.setVisible(
                    R.id.img_select,
                    selectdatas.contains(data)
                )
            }
        }

        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder?, position: Int) {
                //判断用户是不是vip
                if (!userDataManager.isVip()) {
                    // Non-VIP users are sent to the VIP screen and their selection stays as it
                    // was.
                    start(VipFragment.newInstance(5))
                    return
                }
                val firstone = adapter.datas[0]
                when {
                    //选中"任意钟意对象"
                    position == 0 -> {
                        // Choosing the first row replaces the whole selection with it alone;
                        // clicking it again while it is already selected changes nothing.
                        if (!selectdatas.contains(firstone)) {
                            selectdatas.clear()
                            selectdatas.add(firstone)
                        }
                    }
                    position != 0 -> {
                        if (selectdatas.contains(firstone)) {
                            selectdatas.remove(firstone)
                        }
                        val any = adapter.datas[position]
                        if (selectdatas.contains(any)) {
                            // The selection may not become empty, so clicking the only chosen row
                            // returns before any redraw.
                            if (selectdatas.size == 1) return
                            selectdatas.remove(any)
                        } else {
                            selectdatas.add(any)
                            // Choosing every row except the first collapses the selection to the
                            // first row alone. For example, with 5 rows, adding the last unchosen
                            // one of rows 1 to 4 makes the size 4, which equals 5 - 1, so the list
                            // becomes just row 0.
                            if (selectdatas.size == adapter.itemCount - 1) {
                                selectdatas.clear()
                                selectdatas.add(firstone)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })
        recycler.adapter = adapter
    }


    override fun onDestroyView() {
        // Builds two strings in selection order: the keys joined by "," for storage, and the
        // display values joined by ", " for the filter summary.
        val sbid = StringBuffer()
        val name = StringBuffer()
        selectdatas.forEach {
            if (sbid.isNotEmpty())
                sbid.append(",")
            sbid.append(it.key)
            if (name.isNotEmpty())
                name.append(", ")
            name.append(it.value)
        }

        AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit {
            putString(AppConstant.SPKEY_MATCH_INTENTION, sbid.toString())
        }
        // Sent after the keys are saved, and carries the display names rather than the keys.
        EventBusManager.getInstance().post(UpdateFilterUIEvent(3, name.toString()))
        super.onDestroyView()
    }
}
