/*
 * Single-method callback for a RecyclerView's scroll deltas, usable as a lambda.
 */
package com.selravo.common.base.binding.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun interface OnScroll {
    fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int)
}
