/*
 * Two-way binding of SwipeRefreshLayout's refreshing state. setRefreshing applies the bound value
 * and the inverse adapter reads it back. The refresh listener fires refreshingAttrChanged before
 * the user callback, so the bound value updates when the user pulls.
 */
package com.selravo.common.base.binding.refresh

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selravo.common.R
import com.selravo.common.dp

@BindingAdapter("refreshListener", "refreshingAttrChanged", requireAll = false)
fun SwipeRefreshLayout.setOnRefreshListener(
    listener: SwipeRefreshLayout.OnRefreshListener?,
    pageAttrChanged: InverseBindingListener?
) {
    this.setColorSchemeResources(R.color.main)
    // The color and the 64dp end target are reapplied on every bind.
    this.setProgressViewEndTarget(true, this.dp(64))
    // With neither callback set, the listener is cleared by passing null.
    val newListener = if (listener == null && pageAttrChanged == null) {
        null
    } else {
        SwipeRefreshLayout.OnRefreshListener {
            pageAttrChanged?.onChange()
            listener?.onRefresh()
        }
    }
    this.setOnRefreshListener(newListener)
}

@BindingAdapter("refreshing")
fun SwipeRefreshLayout.setRefreshing(newValue: Boolean) {
    this.isRefreshing = newValue
}

@InverseBindingAdapter(attribute = "refreshing", event = "refreshingAttrChanged")
fun SwipeRefreshLayout.isRefreshing(): Boolean = this.isRefreshing
