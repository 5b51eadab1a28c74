/*
 * Binding setup for RecyclerView. BindingMethods map four android: attributes straight to
 * RecyclerView methods, and setOnScroll merges two optional callbacks into one OnScrollListener.
 * That listener is tracked in a view tag, so each rebind removes the listener it added before and
 * at most one from this adapter stays attached.
 */
package com.selravo.common.base.binding.recyclerview

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import com.selravo.common.R
import kotlin.jvm.JvmStatic

@BindingMethods(
    value = [
        BindingMethod(
            type = RecyclerView::class,
            attribute = "android:adapter",
            method = "setAdapter"
        ),
        BindingMethod(
            type = RecyclerView::class,
            attribute = "android:addItemDecoration",
            method = "addItemDecoration"
        ),
        BindingMethod(
            type = RecyclerView::class,
            attribute = "android:layoutManager",
            method = "setLayoutManager"
        ),
        BindingMethod(
            type = RecyclerView::class,
            attribute = "android:scrollToPosition",
            method = "scrollToPosition"
        )
    ]
)
object ViewAdapter {

    @JvmStatic
    @BindingAdapter("android:onScroll", "android:onScrollStateChanged", requireAll = false)
    fun setOnScroll(
        view: RecyclerView,
        scrollListener: OnScroll?,
        scrollStateListener: OnScrollStateChanged?
    ) {
        // When both callbacks are null, no listener is built, so the rebind only removes the
        // earlier one.
        val listener: RecyclerView.OnScrollListener? =
            if (scrollListener == null && scrollStateListener == null) {
                null
            } else {
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        scrollListener?.onScroll(recyclerView, dx, dy)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        scrollStateListener?.onScrollStateChanged(recyclerView, newState)
                    }
                }
            }
        val newValue: RecyclerView.OnScrollListener? = listener
        // trackListener stores newValue in the view's tag under commonOnScrollListener and returns
        // the previous value, which is how the old listener is found for removal.
        val oldValue = ListenerUtil.trackListener(view, newValue, R.id.commonOnScrollListener)
        if (oldValue != null) {
            view.removeOnScrollListener(oldValue)
        }
        if (newValue != null) {
            view.addOnScrollListener(newValue)
        }
    }

}
