/*
 * A single bottom-bar tab: an icon and a badge, both from the binding inflated into this layout.
 * BottomBar calls bind once per tab, which stores the tab, sets enabled state and visibility, runs
 * every style type and draws the badge. Later, BottomBar calls updateBadge after changing the
 * tab's fields and applyStyle for a single style type. setSelected passes selection down to the
 * icon, which is what switches its tint.
 */
package com.selravo.business.main.view.bottombar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import com.selravo.common.dp
import com.selravo.databinding.BusiCommonBottombarViewTabBinding

/**
 * 底部导航栏的一个标签：图标加角标（数字或红点）
 */
class TabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated layout directly to the tab.
     */
    private val binding = BusiCommonBottombarViewTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until bind runs, and updateBadge does nothing while it is null.
     */
    var tab: BottomBar.Tab? = null
        private set

    fun bind(tab: BottomBar.Tab, style: BottomBarStyle.Tab) {
        this.tab = tab
        binding.iconView.setImageDrawable(tab.icon)
        contentDescription = tab.title
        isEnabled = tab.enabled
        visibility = if (tab.visible) VISIBLE else GONE
        // Running every update type here gives a freshly bound tab the same result as all of
        // BottomBar's later per-type updates combined.
        BottomBarStyle.StyleUpdateType.values().forEach { applyStyle(it, style) }
        updateBadge()
    }

    /**
     * Shows the tab's badge: nothing for a count of 0 or less, a plain red dot in red-dot mode,
     * otherwise the number (99+ above 99).
     */
    fun updateBadge() {
        val tab = tab ?: return
        val count = tab.count ?: 0
        when {
            // The count is checked before red-dot mode, so a tab in red-dot mode with a count of 0
            // or null shows no badge at all.
            count <= 0 -> binding.badgeView.setBadgeCount(0)
            tab.redDotMode -> binding.badgeView.showRed()
            else -> binding.badgeView.setBadgeCount(count)
        }
    }

    fun applyStyle(type: BottomBarStyle.StyleUpdateType, style: BottomBarStyle.Tab) {
        when (type) {
            BottomBarStyle.StyleUpdateType.COLORS -> {
                // Equal colours mean none were set: the icons keep their own (selector) colours.
                if (style.tabColor != style.tabColorSelected) {
                    // The first state that matches wins, so disabled beats selected. A disabled
                    // tab that is also selected gets tabColorDisabled.
                    val colors = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_selected),
                            intArrayOf()
                        ),
                        intArrayOf(style.tabColorDisabled, style.tabColorSelected, style.tabColor)
                    )
                    ImageViewCompat.setImageTintList(binding.iconView, colors)
                }
            }
            BottomBarStyle.StyleUpdateType.RIPPLE -> {
                foreground = if (style.rippleEnabled) {
                    // The ripple has no content and no mask, and it is set as the foreground so it
                    // draws over the icon.
                    RippleDrawable(ColorStateList.valueOf(style.rippleColor), null, null)
                } else {
                    null
                }
            }
            BottomBarStyle.StyleUpdateType.ICON -> {
                binding.iconView.layoutParams = binding.iconView.layoutParams.apply {
                    // iconSize is in dp and is converted to pixels. Assigning layoutParams back
                    // makes the icon lay out again at the new size.
                    width = dp(style.iconSize)
                    height = dp(style.iconSize)
                }
            }
            BottomBarStyle.StyleUpdateType.TEXT -> {
                // Only the badge carries text.
                binding.badgeView.typeface = style.typeface
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The icon follows, so selector drawables and the tint both switch.
        binding.iconView.isSelected = selected
    }
}
