package com.selravo.common.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格等间距
 *
 * Puts [spacing] px between the cells of a grid of [spanCount] columns, so that all cells get
 * the same width. With [includeEdge] the outer edges get the same spacing too; otherwise the
 * grid touches the list's edges.
 */
class GridViewSpaceItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager
        // Full-width rows (e.g. a load-more footer) get no side spacing.
        if (layoutManager != null && layoutManager.spanSizeLookup.getSpanSize(position) >= spanCount) {
            outRect.set(0, if (includeEdge || position >= spanCount) spacing else 0, 0, 0)
            return
        }
        val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount)
            ?: position % spanCount
        val row = layoutManager?.spanSizeLookup?.getSpanGroupIndex(position, spanCount)
            ?: position / spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (row == 0) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (row > 0) {
                outRect.top = spacing
            }
        }
    }
}
