/*
 * Data binding glue for ViewPager and ViewPager2: attribute-to-setter mappings, two-way binding of
 * the current item, adapter assignment, and page-change listeners built from optional callbacks.
 * Two-way binding works because each page-change listener fires the pageAttrChanged listener on
 * every page selection. That makes the generated code read the position back through
 * getCurrentItem. Listeners are tracked per view under one id, so a rebind swaps the old listener
 * for the new one.
 */
package com.selravo.common.base.binding.viewpager

import androidx.annotation.IdRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.selravo.common.R
import com.selravo.common.view.indicator.SliderIndicator

/**
 * Maps layout attributes directly to existing setters, so for example android:onPageLimit calls
 * setOffscreenPageLimit on either pager type.
 */
@BindingMethods(
    value = [
        BindingMethod(
            type = ViewPager2::class,
            attribute = "android:userInputEnabled",
            method = "setUserInputEnabled"
        ),
        BindingMethod(type = ViewPager2::class, attribute = "android:onPageLimit", method = "setOffscreenPageLimit"),
        BindingMethod(type = ViewPager::class, attribute = "android:onPageLimit", method = "setOffscreenPageLimit")
    ]
)
object ViewAdapter {

    @JvmStatic
    @BindingAdapter("android:bindViewPagerId")
    fun bindViewPagerId(view: SliderIndicator, @IdRes viewId: Int) {
        // The lookup starts from the root view, so the ViewPager only needs to be in the same
        // hierarchy as the indicator.
        view.setViewPager(view.rootView.findViewById<ViewPager>(viewId))
    }

    @JvmStatic
    @BindingAdapter("android:currentItem", "android:smoothScroll")
    fun setCurrentItem(view: ViewPager, item: Int, smooth: Boolean) {
        view.setCurrentItem(item, smooth)
    }

    @JvmStatic
    @BindingAdapter("android:currentItem", "android:smoothScroll")
    fun setCurrentItem(view: ViewPager2, item: Int, smooth: Boolean) {
        view.setCurrentItem(item, smooth)
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:currentItem", event = "android:pageAttrChanged")
    fun getCurrentItem(view: ViewPager) = view.currentItem

    @JvmStatic
    @InverseBindingAdapter(attribute = "android:currentItem", event = "android:pageAttrChanged")
    fun getCurrentItem(view: ViewPager2) = view.currentItem

    @JvmStatic
    @BindingAdapter("android:adapter")
    fun setBindAdapter(view: ViewPager2, adapter: RecyclerView.Adapter<*>) {
        // Assigns only when a different instance is bound, so rebinding the same adapter does not
        // repeat the pager's adapter setup.
        if (view.adapter !== adapter) {
            view.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter("android:adapter")
    fun setBindAdapter(view: ViewPager, adapter: PagerAdapter) {
        if (view.adapter !== adapter) {
            view.adapter = adapter
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "android:onPageScrolled", "android:onPageSelected", "android:onStateChange",
            "android:pageAttrChanged"
        ], requireAll = false
    )
    /**
     * A layout may set any subset of the four attributes; the ones it leaves out arrive as null.
     */
    fun setPageChangeListener(
        view: ViewPager, scrolled: OnPageScrolledChanged?,
        selected: OnPageSelectedChanged?, stateChange: OnPageScrollStateChanged?,
        pageAttrChanged: InverseBindingListener?
    ) {
        // When all four are null, no listener is created, and the tracking step below only removes
        // the previous one.
        val newValue = if (scrolled == null && selected == null && stateChange == null && pageAttrChanged == null) null else object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                scrolled?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                selected?.onPageSelected(position)
                // Runs after the user callback on every selection, prompting two-way binding to
                // read currentItem back.
                pageAttrChanged?.onChange()
            }

            override fun onPageScrollStateChanged(state: Int) {
                stateChange?.onPageScrollStateChanged(state)
            }
        }
        // trackListener stores the new listener in the view's tag under this id and returns the
        // one stored before it. Each rebind therefore removes exactly the listener added last
        // time, and listeners never pile up.
        val oldValue = ListenerUtil.trackListener(view, newValue, R.id.commonOnPageChangeListener)
        oldValue?.let(view::removeOnPageChangeListener)
        newValue?.let(view::addOnPageChangeListener)
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "android:onPageScrolled", "android:onPageSelected", "android:onStateChange",
            "android:pageAttrChanged"
        ], requireAll = false
    )
    fun setPageChangeListener(
        view: ViewPager2, scrolled: OnPageScrolledChanged?,
        selected: OnPageSelectedChanged?, stateChange: OnPageScrollStateChanged?,
        pageAttrChanged: InverseBindingListener?
    ) {
        val newValue = if (scrolled == null && selected == null && stateChange == null && pageAttrChanged == null) null else object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                scrolled?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selected?.onPageSelected(position)
                pageAttrChanged?.onChange()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                stateChange?.onPageScrollStateChanged(state)
            }
        }
        // Same swap as in the ViewPager overload, using register and unregister for the callback.
        val oldValue = ListenerUtil.trackListener(view, newValue, R.id.commonOnPageChangeListener)
        oldValue?.let(view::unregisterOnPageChangeCallback)
        newValue?.let(view::registerOnPageChangeCallback)
    }

    /**
     * Single-method interfaces, so a layout can pass a lambda or method reference for each pager
     * event.
     */
    fun interface OnPageScrolledChanged {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    }

    fun interface OnPageSelectedChanged {
        fun onPageSelected(position: Int)
    }

    fun interface OnPageScrollStateChanged {
        fun onPageScrollStateChanged(state: Int)
    }
}
