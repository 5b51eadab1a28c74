package com.free.hookup.dating.apps.wild.business.contact

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.adapter.FragmentViewPagerAdapter
import com.free.hookup.dating.apps.wild.manager.user.BadgeModel
import com.free.hookup.dating.apps.wild.view.KTabSegment
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag

/**
 * The two pages keep a fixed order. Page 0 is "likes me", built with newInstance(1), and it is the
 * page that carries the badge. Page 1 is "you like", built with newInstance(0).
 */
class LikesTabFragment : KFragment() {
    private val fragmentList = mutableListOf (
        ContactFragment.newInstance(1),
        ContactFragment.newInstance(0)
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_viewpager
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        tabSegment.setDefaultNormalColor(Color.parseColor("#999999"))

        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(mActivity as Context, R.color.white))
        tabSegment.setHasIndicator(true)
        tabSegment.setIndicatorWidthAdjustContent(false)
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(mActivity as Context, R.drawable.tab_indicator))
        viewpager.apply {
            // There are only two pages, so a limit of 2 keeps both of them alive while switching
            // tabs.
            offscreenPageLimit = 2
            adapter = FragmentViewPagerAdapter(childFragmentManager,
                fragmentList,
                mutableListOf(getString(R.string.likes_me), getString(R.string.you_like))
            )
        }
        tabSegment.setupWithViewPager(viewpager)
        // Tab 0 shows its badge only when newLikedMeCnt is above zero. A null badgeCount leaves
        // the tab as it is.
        userDataManager.userStore.badgeCount?.let {
            if (it.newLikedMeCnt > 0) {
                tabSegment.showSignCountView(mActivity as Context, 0, 0)
            } else {
                tabSegment.hideSignCountView(0)
            }
        }
        viewpager.currentItem = 0
    }

    @Subscribe(tags = [Tag("UpdateUnreadMessagCount")])
    fun updateUnread(unread: String) {
        // The string payload is not read here. The badge is worked out again from the stored
        // counts.
        if(tabSegment != null) {
            userDataManager.userStore.badgeCount?.let {
                if (it.newLikedMeCnt > 0) {
                    tabSegment.showSignCountView(mActivity as Context, 0, 0)
                } else {
                    tabSegment.hideSignCountView(0)
                }
            }

        }
    }

    fun onRefresh() {
        fragmentList.forEach {
            it.onRefresh()
        }
    }
}
