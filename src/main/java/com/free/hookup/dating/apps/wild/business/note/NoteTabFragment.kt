/*
 * Shows received and sent notes as two NoteChildFragment pages in a view pager, with a tab segment
 * whose titles come from R.string.received and R.string.given. Tab 0 gets a sign marker when the
 * stored badge's newLikedMeCnt is above zero. That check runs once in init and again whenever an
 * "UpdateUnreadMessagCount" bus event arrives. onRefresh passes a refresh down to both pages.
 */
package com.free.hookup.dating.apps.wild.business.note

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.adapter.FragmentViewPagerAdapter
import com.free.hookup.dating.apps.wild.view.KTabSegment
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import kotlinx.android.synthetic.main.fragment_tab_viewpager.*

/*
 * 收到/送出的私信
 */
class NoteTabFragment : KFragment() {

    // Both pages are created once per instance, and list order must match the title order: index 0
    // is received, index 1 is given.
    private val fragmentList = mutableListOf(
        NoteChildFragment.newInstance(0),
        NoteChildFragment.newInstance(1)
    )

    override fun useEventBus(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_tab_viewpager

    override fun init(savedInstanceState: Bundle?) {
        tabSegment.setDefaultNormalColor(Color.parseColor("#999999"))
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(mActivity, R.color.white))
        tabSegment.setHasIndicator(true)
        tabSegment.setIndicatorWidthAdjustContent(false)
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(mActivity, R.drawable.tab_indicator))
        // With only two pages, a limit of 2 keeps both children attached while switching tabs.
        viewpager.offscreenPageLimit = 2
        viewpager.adapter = FragmentViewPagerAdapter(
            childFragmentManager,
            fragmentList, mutableListOf(
                getString(R.string.received),
                getString(R.string.given)
            )
        )
        tabSegment.setupWithViewPager(viewpager)
        viewpager.currentItem = 0
        val badge = userDataManager.getUserStore().getBadgeCount()
        // A null badge leaves the marker as it was. For example, newLikedMeCnt 3 shows the marker
        // on tab 0, while 0 hides it.
        badge?.let {
            if (badge.newLikedMeCnt > 0) {
                tabSegment.showSignCountView(mActivity, 0, 0)
            } else {
                tabSegment.hideSignCountView(0)
            }
        }
        viewpager.currentItem = 0
    }

    // The String payload is ignored and the count is re-read from the user store. The tag must
    // match the poster's spelling exactly.
    @Subscribe(tags = [Tag("UpdateUnreadMessagCount")])
    fun updateUnread(unread: String) {
        // The synthetic view can be null when an event arrives after the view is destroyed, so
        // nothing is touched then.
        if (tabSegment != null) {
            val badge = userDataManager.getUserStore().getBadgeCount()
            badge?.let {
                if (badge.newLikedMeCnt > 0) {
                    tabSegment.showSignCountView(mActivity, 0, 0)
                } else {
                    tabSegment.hideSignCountView(0)
                }
            }
        }
    }

    fun onRefresh() {
        // Refreshes every page, including one the user has not opened yet.
        fragmentList.forEach {
            it.onRefresh()
        }
    }
}
