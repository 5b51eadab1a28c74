/*
 * Tracks letter-grouped list items for a RecyclerView with a LinearLayoutManager. sortDataList
 * must run first: it stores the list and builds a map from each letter to its index range, and
 * until then onScrolled and onChange return early. onScrolled uses the map to set and push up a
 * floating letter header. onChange scrolls to the start of a chosen letter's range.
 */
package com.selravo.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 使用 Letter 分组的列表（国家码、联系人）：分组、字母索引、悬浮字母标题
 */
class SortUtil {
    private var mDataList: List<ISort>? = null
    /**
     * Maps each letter to [first index, first index of the next group]; the last group keeps -1 as
     * its end.
     */
    private var mLetterMap: MutableMap<String, IntArray>? = null
    /**
     * Holds the first-visible position last handled; -1 makes the next scroll refresh the header.
     */
    private var mLastFirstVisibleItem = -1

    /**
     * 根据第一个可见项更新悬浮的字母标题
     */
    fun onScrolled(rv: RecyclerView?, topLetter: View?, tvLetter: TextView?) {
        if (rv == null || topLetter == null || tvLetter == null || mLetterMap == null || mDataList == null) {
            return
        }

        val mgr = rv.layoutManager
        if (mgr != null && mgr is LinearLayoutManager) {
            val firstVisibleItem = mgr.findFirstVisibleItemPosition()
            if (firstVisibleItem == -1 || firstVisibleItem >= mDataList!!.size) {
                return
            }

            val currentLetter = mDataList!![firstVisibleItem].letter
            val range = mLetterMap!![currentLetter]
            // This is where the next group starts, or -1 for the last group or an unmapped letter.
            val offset = range?.get(1) ?: -1

            // The header margin and text are reset only when the first visible position changes.
            if (firstVisibleItem != mLastFirstVisibleItem) {
                val mlp = topLetter.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin = 0
                topLetter.layoutParams = mlp
                tvLetter.text = mDataList!![firstVisibleItem].letter
            }
            // When the next item opens a new group, the header slides up as the first child's
            // bottom passes it. For example, a 40 px header over a child bottom of 25 gives
            // topMargin -15.
            if (offset == firstVisibleItem + 1) {
                val child = rv.getChildAt(0)
                if (child != null) {
                    val pinnedHeaderHeight = topLetter.height
                    val bottom = child.bottom
                    val mlp = topLetter.layoutParams as ViewGroup.MarginLayoutParams
                    if (bottom < pinnedHeaderHeight) {
                        mlp.topMargin = bottom - pinnedHeaderHeight
                        topLetter.layoutParams = mlp
                    } else {
                        if (mlp.topMargin != 0) {
                            mlp.topMargin = 0
                            topLetter.layoutParams = mlp
                        }
                    }
                }
            }

            mLastFirstVisibleItem = firstVisibleItem
        }
    }

    /**
     * 滚动到所选字母的第一项
     */
    fun onChange(index: Int, currentLetter: String, rv: RecyclerView?) {
        if (rv == null || mLetterMap == null) return

        val mgr = rv.layoutManager
        if (mgr == null || mgr !is LinearLayoutManager) return

        // Index 0 always jumps to the top; any other index looks up the letter's first position,
        // and an unknown letter does nothing.
        if (index == 0) {
            mgr.scrollToPositionWithOffset(0, 0)
        } else {
            val range = mLetterMap!![currentLetter]
            if (range != null) {
                mgr.scrollToPositionWithOffset(range[0], 0)
            }
        }
    }

    /**
     * 按 Letter 分组，标记每组的第一项，并返回排序好的字母表
     *
     * Each item first gets setIsLetter(false) (an item that derives its letter from its name
     * recomputes it then). A mutable list is sorted in place with [SortComparator], which keeps the
     * order within a letter, so a list that is already grouped stays as it is.
     */
    fun sortDataList(dataList: List<ISort>?): List<String> {
        // Clears the previous grouping so that scroll state and ranges start fresh.
        mLastFirstVisibleItem = -1
        mLetterMap = LinkedHashMap()
        if (dataList.isNullOrEmpty())
            return ArrayList()

        dataList.forEach { it.setIsLetter(false) }
        // Sorting happens only when the list is mutable, and any exception from the comparator is
        // caught, so grouping runs on whatever order remains.
        @Suppress("UNCHECKED_CAST")
        (dataList as? MutableList<ISort>)?.let { list ->
            runCatching { list.sortWith(SortComparator()) }
        }

        var lastLetter: String? = null
        var currentArray: IntArray? = null
        dataList.forEachIndexed { i, model ->
            // A letter seen again later replaces its earlier range.
            if (lastLetter != model.letter) {
                lastLetter = model.letter
                model.setIsLetter(true)

                // Closes the previous group at i; with letters A, A, B, A becomes [0, 2] and B
                // stays [2, -1].
                if (currentArray != null) {
                    currentArray!![1] = i
                }

                currentArray = intArrayOf(i, -1)
                mLetterMap!![lastLetter!!] = currentArray!!
            }
        }

        mDataList = dataList

        // The LinkedHashMap keeps the letters in the order their groups first appear.
        return getLetters(mLetterMap)
    }

    private fun getLetters(map: MutableMap<String, IntArray>?): MutableList<String> {
        return map?.entries?.map {
            it.key
        }?.toMutableList() ?: mutableListOf()
    }
}
