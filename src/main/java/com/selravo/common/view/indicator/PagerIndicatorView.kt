package com.selravo.common.view.indicator

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Follows a ViewPager or ViewPager2: the page count, the current page and the scroll between
 * pages, which the indicators below draw.
 */
abstract class PagerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The page the pager shows, and how far (0 to 1) it is scrolled toward the next one.
     */
    protected var position = 0
        private set
    protected var positionOffset = 0f
        private set

    private var viewPager: ViewPager? = null
    private var viewPager2: ViewPager2? = null
    private var pagerAdapter: PagerAdapter? = null
    private var recyclerAdapter: RecyclerView.Adapter<*>? = null

    protected val pageCount: Int
        get() = viewPager?.adapter?.count ?: viewPager2?.adapter?.itemCount ?: 0

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        private var state = ViewPager.SCROLL_STATE_IDLE

        override fun onPageScrollStateChanged(state: Int) {
            this.state = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            // A jump without scrolling (setCurrentItem(i, false)) only selects.
            if (state == ViewPager.SCROLL_STATE_IDLE) onScrolled(position, 0f)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onScrolled(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            if (viewPager2?.scrollState == ViewPager2.SCROLL_STATE_IDLE) onScrolled(position, 0f)
        }
    }

    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() = onPagesChanged()
    }

    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = onPagesChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onPagesChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onPagesChanged()
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, _, newAdapter ->
        pagerAdapter?.unregisterDataSetObserver(dataSetObserver)
        pagerAdapter = newAdapter
        newAdapter?.registerDataSetObserver(dataSetObserver)
        onPagesChanged()
    }

    fun setViewPager(pager: ViewPager?) {
        detach()
        viewPager = pager ?: return
        pager.addOnPageChangeListener(pageChangeListener)
        pager.addOnAdapterChangeListener(adapterChangeListener)
        pagerAdapter = pager.adapter
        pagerAdapter?.registerDataSetObserver(dataSetObserver)
        onScrolled(pager.currentItem, 0f)
        onPagesChanged()
    }

    fun setViewPager2(pager: ViewPager2?) {
        detach()
        viewPager2 = pager ?: return
        pager.registerOnPageChangeCallback(pageChangeCallback)
        recyclerAdapter = pager.adapter
        recyclerAdapter?.registerAdapterDataObserver(adapterDataObserver)
        onScrolled(pager.currentItem, 0f)
        onPagesChanged()
    }

    private fun detach() {
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        pagerAdapter?.unregisterDataSetObserver(dataSetObserver)
        viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        recyclerAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
        viewPager = null
        viewPager2 = null
        pagerAdapter = null
        recyclerAdapter = null
    }

    private fun onScrolled(position: Int, offset: Float) {
        this.position = position
        this.positionOffset = offset
        invalidate()
    }

    private fun onPagesChanged() {
        // ViewPager2 may get its adapter after it was attached here.
        val adapter = viewPager2?.adapter
        if (adapter != null && adapter !== recyclerAdapter) {
            recyclerAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
            recyclerAdapter = adapter
            adapter.registerAdapterDataObserver(adapterDataObserver)
        }
        if (position >= pageCount) {
            position = (pageCount - 1).coerceAtLeast(0)
            positionOffset = 0f
        }
        requestLayout()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onPagesChanged()
    }

    protected fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    protected fun accentColor(fallback: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) {
            value.data
        } else {
            fallback
        }
    }
}
