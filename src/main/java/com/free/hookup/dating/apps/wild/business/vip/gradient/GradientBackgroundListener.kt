/*
 * Repaints the target view's background as a top-to-bottom two-color gradient that follows a
 * looping banner's pages. While a page is being dragged, onPageScrolled blends the gradient colors
 * of the current and next data entries by the scroll offset. setCurrentItem paints one entry's
 * colors directly.
 */
package com.free.hookup.dating.apps.wild.business.vip.gradient

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.free.hookup.dating.apps.wild.business.vip.model.VipViewPagerModel
import com.quavimex.base.ui.viewpager.banner.ConvenientBanner
import com.qmuiteam.qmui.util.QMUIColorHelper

/**
 * 背景渐变色跟随ViewPager滚动
 */
class GradientBackgroundListener(
    private val convenientBanner: ConvenientBanner<VipViewPagerModel>,
    private val data: List<VipViewPagerModel>,
    private val target: View
) :
    ViewPager.OnPageChangeListener {

    /**
     * ViewPager滑动状态
     */
    private var state = 0
    private var realItem = 0

    override fun onPageSelected(position: Int) {
        realItem = position % data.size
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateIndicatorPosition(position, positionOffset)
    }

    override fun onPageScrollStateChanged(state: Int) {
        this.state = state
    }

    //按滚动偏移在相邻两页的颜色之间插值, 更新背景渐变

    private fun updateIndicatorPosition(position: Int, positionOffset: Float) {
        // An offset of 0 means the pager is resting on a page, so the background set last stays as
        // it is.
        if (positionOffset == 0f || positionOffset > 1) {
            return
        }
        var startPos = position
        val count = data.size
        // A looping banner can report positions past the data size; with 3 items, position 4 maps
        // to entry 1.
        if (startPos >= count) {
            startPos %= count
        }
        var endPos = startPos + 1
        // Past the last entry the blend targets the first one; with 3 items, start 2 gives end 0.
        if (endPos >= count) {
            endPos %= count
        }
        val startModel = data[startPos]
        val endModel = data[endPos]

        // Each gradient stop is blended separately, so an offset of 0.5 gives colors halfway
        // between the two pages.
        val colors = intArrayOf(
            QMUIColorHelper.computeColor(
                startModel.startColor,
                endModel.startColor,
                positionOffset
            ),
            QMUIColorHelper.computeColor(startModel.endColor, endModel.endColor, positionOffset)
        )

        val positions = floatArrayOf(0f, 1f)
        val drawable = GradientHelper.drawable(colors, positions, GradientAngle.TOP_TO_BOTTOM)

        ViewCompat.setBackground(target, drawable)

    }

    /**
     * Unlike the scroll path, no modulo is applied, so position must already be a valid index into
     * data.
     */
    fun setCurrentItem(position: Int) {
        val model = data[position]
        val colors = intArrayOf(
            model.startColor,
            model.endColor
        )

        val positions = floatArrayOf(0f, 1f)
        val drawable = GradientHelper.drawable(colors, positions, GradientAngle.TOP_TO_BOTTOM)
        ViewCompat.setBackground(target, drawable)
    }
}
