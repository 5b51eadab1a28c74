package com.selravo.common.widget.viewpager

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Base class for a PageTransformer.
 */
abstract class AbstractBaseTransformer : ViewPager2.PageTransformer {
    /**
     * Called each [.transformPage] call to determine if the paging is enabled.
     */
    protected open val isPagingEnabled = false

    /**
     * The reset runs first so each subclass starts from default properties rather than values left
     * on a reused page view by an earlier pass.
     */
    override fun transformPage(page: View, position: Float) {
        onPreTransform(page, position)
        onTransform(page, position)
        onPostTransform(page, position)
    }

    /**
     * If the position offset of a fragment is less than or equal to negative one or greater than or equal to one,
     * returning true will set the alpha of the page to 0. Returning false will force the alpha of the page to 1.
     */
    protected open fun hideOffscreenPages() = true

    /**
     * Called each [.transformPage] call before [.onTransform]
     */
    protected open fun onPreTransform(page: View, position: Float) {
        val width = page.width.toFloat()

        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        // This cancels the pager's own scroll offset so the page stays in place. For example,
        // width 1000 at position 0.5 gives -500. With paging enabled the page is left to scroll.
        page.translationX = if (isPagingEnabled) 0f else -width * position

        if (hideOffscreenPages()) {
            // Positions at or beyond -1 or 1 mean the page is entirely off screen.
            page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
        } else {
            page.alpha = 1f
        }
    }

    protected abstract fun onTransform(page: View, position: Float)

    /**
     * Called each [.transformPage] call after [.onTransform]
     */
    protected open fun onPostTransform(page: View, position: Float) {}

    protected fun max(value1: Float, value2: Float): Float {
        return Math.max(value1, value2)
    }

    /**
     * View must be a direct child of a ViewPager2.
     *
     * @throws IllegalStateException if page isn't child of ViewPager2
     */
    protected fun requireViewPager(page: View): ViewPager2 {
        val parent = page.parent
        val parentParent = parent.parent
        // Pages sit inside the ViewPager2's internal RecyclerView, so the pager is the
        // grandparent.
        check(parent is RecyclerView && parentParent is ViewPager2) { "Expected the page view to be managed by a ViewPager2 instance." }
        return parentParent
    }
}
