/*
 * Single-method callback for a RecyclerView's new scroll state, usable as a lambda.
 */
package com.selravo.common.base.binding.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun interface OnScrollStateChanged {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
