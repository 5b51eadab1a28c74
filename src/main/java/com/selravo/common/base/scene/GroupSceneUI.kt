/*
 * Connects a QMUI tab segment, a ViewPager and a GroupScene's child scenes, using one shared tab
 * style. The map overload passes true to the tab segment's pager setup and keeps every page in
 * memory. The list overload passes false and leaves the pager's default offscreen limit.
 */
package com.selravo.common.base.scene

import androidx.viewpager.widget.ViewPager
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.selravo.common.R
import com.selravo.common.getColorEx
import com.selravo.res.FontUtil

object GroupSceneUI {
    fun setupTabLayout(
        tabSegment: QMUITabSegment,
        viewPager: ViewPager,
        groupScene: GroupScene,
        children: LinkedHashMap<String, UserVisibleHintGroupScene>,
    ) {
        // Gives unselected tabs gray_2 and selected tabs main; both overloads build this same
        // style.
        tabSegment.tabBuilder()
            .setDynamicChangeIconColor(true)
            .setTypeface(FontUtil.medium, FontUtil.semibold)
            .setNormalColor(getColorEx(R.color.gray_2))
            .setSelectColor(getColorEx(R.color.main))

        tabSegment.setupWithViewPager(viewPager, true)

        // Keeps every child page alive; an empty map gives 0, which ViewPager raises to 1.
        viewPager.offscreenPageLimit = children.size

        // LinkedHashMap iterates in insertion order, which fixes the order of the pages.
        GroupSceneUIUtility.setupWithViewPager(viewPager, groupScene, children)
    }

    fun setupTabLayout(
        tabSegment: QMUITabSegment,
        viewPager: ViewPager,
        groupScene: GroupScene,
        children: List<UserVisibleHintGroupScene>,
    ) {
        tabSegment.tabBuilder()
            .setDynamicChangeIconColor(true)
            .setTypeface(FontUtil.medium, FontUtil.semibold)
            .setNormalColor(getColorEx(R.color.gray_2))
            .setSelectColor(getColorEx(R.color.main))

        tabSegment.setupWithViewPager(viewPager, false)

        GroupSceneUIUtility.setupWithViewPager(viewPager, groupScene, children)
    }
}
