package com.selravo.business.main.view.bottombar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selravo.R
import com.selravo.databinding.BusiCommonBottombarListTabBinding

/**
 * 底部导航栏：标签来自 bb_menu 指定的菜单资源（或 [setTabs]），一次选中一个
 */
class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * One tab: [id] is the menu item id. [redDotMode] and [count] (null counts as 0) drive its
     * badge; change them through [changeTab] so the view follows.
     */
    data class Tab(
        val icon: Drawable,
        val title: String,
        val id: Int,
        val enabled: Boolean = true,
        val visible: Boolean = true
    ) {
        var redDotMode: Boolean = false
        var count: Int? = 0
    }

    private val tabs = ArrayList<Tab>()
    private val tabViews = ArrayList<TabView>()
    private var onTabSelected: ((Tab) -> Unit)? = null
    private var onTabReselected: ((Tab) -> Unit)? = null

    var tabStyle = BottomBarStyle.Tab()
        private set

    /**
     * Index of the selected tab, -1 before any is selected.
     */
    var selectedIndex = -1
        private set

    val selectedTab: Tab?
        get() = tabs.getOrNull(selectedIndex)

    init {
        orientation = HORIZONTAL
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBar, defStyleAttr, 0)
        val menu = ta.getResourceId(R.styleable.BottomBar_bb_menu, 0)
        tabStyle = tabStyle.copy(
            tabColor = ta.getColor(R.styleable.BottomBar_bb_tabColor, tabStyle.tabColor),
            tabColorSelected = ta.getColor(R.styleable.BottomBar_bb_tabColorSelected, tabStyle.tabColorSelected),
            tabColorDisabled = ta.getColor(R.styleable.BottomBar_bb_tabColorDisabled, tabStyle.tabColorDisabled),
            rippleEnabled = ta.getBoolean(R.styleable.BottomBar_bb_rippleEnabled, tabStyle.rippleEnabled),
            rippleColor = ta.getColor(R.styleable.BottomBar_bb_rippleColor, tabStyle.rippleColor),
            iconSize = ta.getInt(R.styleable.BottomBar_bb_iconSize, tabStyle.iconSize)
        )
        ta.recycle()
        if (menu != 0) {
            setTabs(MenuParser.parse(context, menu, !isInEditMode))
        }
    }

    /**
     * Replaces all tabs; nothing is selected afterwards.
     */
    fun setTabs(list: List<Tab>) {
        tabs.clear()
        tabViews.clear()
        removeAllViews()
        selectedIndex = -1
        val inflater = LayoutInflater.from(context)
        list.forEachIndexed { index, tab ->
            val view = BusiCommonBottombarListTabBinding.inflate(inflater, this, false).root
            view.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            view.bind(tab, tabStyle)
            view.setOnClickListener { selectTabAt(index, true) }
            addView(view)
            tabs.add(tab)
            tabViews.add(view)
        }
    }

    fun setOnTabSelected(listener: (Tab) -> Unit) {
        onTabSelected = listener
    }

    fun setOnTabReselected(listener: (Tab) -> Unit) {
        onTabReselected = listener
    }

    /**
     * Selects the tab at [index] and tells the listener. Selecting the selected tab again only
     * goes to the reselect listener. Disabled tabs and bad indexes are ignored.
     */
    fun selectTabAt(index: Int, animate: Boolean = true) {
        val tab = tabs.getOrNull(index) ?: return
        if (!tab.enabled) return
        if (index == selectedIndex) {
            onTabReselected?.invoke(tab)
            return
        }
        selectedIndex = index
        tabViews.forEachIndexed { i, view ->
            view.isSelected = i == index
            if (animate && i == index) {
                // A short bounce of the picked tab.
                view.animate().cancel()
                view.scaleX = 0.85f
                view.scaleY = 0.85f
                view.animate().scaleX(1f).scaleY(1f).setDuration(150).start()
            }
        }
        onTabSelected?.invoke(tab)
    }

    fun selectTabById(id: Int, animate: Boolean = true) {
        selectTabAt(tabs.indexOfFirst { it.id == id }, animate)
    }

    /**
     * Lets [block] change the tab at [index] (badge mode and count), then redraws its badge.
     */
    fun changeTab(index: Int, block: (Tab) -> Unit) {
        val tab = tabs.getOrNull(index) ?: return
        block(tab)
        tabViews[index].updateBadge()
    }

    fun setTabStyle(style: BottomBarStyle.Tab, type: BottomBarStyle.StyleUpdateType) {
        tabStyle = style
        tabViews.forEach { it.applyStyle(type, style) }
    }
}
