/*
 * Shows a two-row location filter. Row 0 is the cached city, or the province, or "me"; row 1 is a
 * custom location picked on a map. Tapping a row saves its index to shared preferences at once.
 * Row 1 needs VIP, and non-VIP users are sent to VipFragment instead. Because useEventBus is true,
 * updateUI receives UpdateLocationEvent and replaces the row 1 text. onDestroyView posts
 * UpdateFilterUIEvent(0, text) only if the selected row or the row 1 text changed while the screen
 * was open.
 */
package com.free.hookup.dating.apps.wild.business.match

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.busevent.UpdateFilterUIEvent
import com.free.hookup.dating.apps.wild.busevent.UpdateLocationEvent
import com.free.hookup.dating.apps.wild.business.vip.VipFragment
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.free.hookup.dating.apps.wild.extension.getColorCompat
import com.free.hookup.dating.apps.wild.extension.getDimensionPixelSize
import com.free.hookup.dating.apps.wild.extension.edit
import com.free.hookup.dating.apps.wild.extension.getSharedPreference
import com.hwangjr.rxbus.annotation.Subscribe
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.ui.adapter.CommonAdapter
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.SimpleOnItemClickListener
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_location.*

class LocationFragment : KFragment() {

    // This is an index into location, so it is only ever 0 or 1.
    private var selectPosition: Int = 0
    // This is set by updateUI and checked in onDestroyView alongside a change of row.
    private var updateChange: Boolean = false
    private var lastSelectPosition = 0
    // This stays null until init; updateUI and onDestroyView use !! and so depend on init having
    // run.
    private var location: MutableList<String>? = null
    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        topbar?.let {
            it.setTitle(getString(R.string.location))
            it.addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId()).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
        val matchFilterCondition = AppConstant.MATCHFILTERCONDITION.getSharedPreference()
        val cacheSp = "cache".getSharedPreference()
        val locationInfo = matchFilterCondition.getString(AppConstant.SPKEY_MATCH_LOCATIONINFO, "")
        // Row 0 falls back from city to province to "me", but each default applies only when the
        // key is missing from the cache preferences.
        location = mutableListOf(
            getString(R.string.located_near_city, cacheSp.getString("city", cacheSp.getString("province", "me"))),
            if (locationInfo.isNullOrEmpty()) getString(R.string.choose_a_different_location) else getString(R.string.located_near_city, locationInfo)
        )
        // This reads back the row saved by a previous tap, keeping 0 when none is stored.
        selectPosition = AppConstant.MATCHFILTERCONDITION.getSharedPreference().getInt(AppConstant.SPKEY_MATCH_LOCATION, selectPosition)
        lastSelectPosition = selectPosition
        recycler.layoutManager = LinearLayoutManager(mActivity)
        recycler.addItemDecoration(HorizontalDividerItemDecoration.Builder(mActivity).color(mActivity.getColorCompat(R.color.color_divider_bbbbbb)).size(mActivity.getDimensionPixelSize(R.dimen.divider_height)).build())
        val adapter: CommonAdapter<String> = object : CommonAdapter<String>(mActivity, R.layout.item_select, location) {
            override fun convert(holder: ViewHolder, data: String, position: Int) {
                holder.setText(R.id.tv_value, data)
                holder.setVisible(R.id.img_select, selectPosition == position)
            }

        }
        adapter.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(holder: ViewHolder?, position: Int) {
                // For a non-VIP user, tapping row 1 opens VipFragment and returns, leaving the
                // selection unchanged. For a VIP user it opens the map chooser and then falls
                // through to mark row 1 as selected.
                if (1 == position) {
                    if (!userDataManager.isVip) {
                        start(VipFragment.newInstance(6))
                        return
                    }
                    start(ChooseMapLocationFragment())
                }
                // The listener's holder parameter is nullable, so this cast fails if no holder is
                // passed.
                holder as ViewHolder
                if (selectPosition != position) {
                    val oldSelectPosition = selectPosition
                    selectPosition = position
                    // The old row is rebound so its check mark clears, while the new row's mark is
                    // set directly on its holder instead of being rebound.
                    adapter.notifyItemChanged(oldSelectPosition)
                    holder.setVisible(R.id.img_select, true)
                    // The index is persisted immediately, whereas the filter event waits until
                    // onDestroyView.
                    AppConstant.MATCHFILTERCONDITION.getSharedPreference().edit { putInt(AppConstant.SPKEY_MATCH_LOCATION, position) }
                }
            }

        })
        recycler.adapter = adapter
    }

    @Subscribe
    fun updateUI(updateLocationEvent: UpdateLocationEvent) {
        // The synthetic recycler is null once the view is gone, so events arriving after that are
        // ignored.
        if (recycler != null) {
            // Only the latest event counts: with text "A", an event "B" sets this to true, and a
            // second "B" sets it back to false.
            updateChange = location!![1] != updateLocationEvent.updateText
            location!![1] = updateLocationEvent.updateText
            recycler.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        if (selectPosition != lastSelectPosition || updateChange) {
            // For example, switching from row 0 to row 1 posts the event with the row 1 text.
            EventBusManager.getInstance().post(UpdateFilterUIEvent(0, location!![selectPosition]))
        }
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_location
}
