/*
 * Builds an A-Z index over a country-code list and drives a sticky letter header. sortDataList
 * must run first. It tags each item with an upper-case initial or "#", sorts the list, and flags
 * the first item of each group. It records each letter's range and returns the letters in list
 * order. onScrolled uses that index to label the header and push it up as the next group arrives.
 * onChange jumps to a chosen letter. Both do nothing until data exists or when the layout manager
 * is not linear.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.internal

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.hookup.dating.apps.wild.business.splash.phone.model.PhoneCountryCode
import java.util.Collections
import java.util.Locale

/**
 * 使用Letter进行排序
 */
class SortUtil {
    /**
     * The sorted list from the last sortDataList call.
     */
    private var mDataList: MutableList<PhoneCountryCode>? = null
    /**
     * Maps each letter to [its first index, the first index of the next group], with -1 in the
     * second slot for the last group.
     */
    private var mLetterMap: MutableMap<String, IntArray>? = null
    /**
     * Starts at -1 so the first scroll always sets the header text.
     */
    private var mLastFirstVisibleItem = -1

    /**
     * 根据第一个可见项更新悬浮的字母标题
     */
    fun onScrolled(rv: RecyclerView?, layout: View?, letterText: TextView?) {
        if (rv == null
                || layout == null
                || letterText == null
                || mLetterMap == null
                || mDataList == null
        ) {
            return
        }
        val lm = rv.layoutManager
        if (lm == null || lm !is LinearLayoutManager) {
            return
        }
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        val underLetterPosition = mLetterMap!![mDataList!![firstVisibleItem].letter]
        var nextLetterPosition = -1
        if (underLetterPosition != null) {
            nextLetterPosition = underLetterPosition[1]
        }
        // The header text is set and its margin reset only when the top row changes.
        if (firstVisibleItem != mLastFirstVisibleItem) {
            val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = 0
            layout.layoutParams = lp
            letterText.text = mDataList!![firstVisibleItem].letter
        }
        // When the next row starts a new group, the header slides up by the overlap. For example,
        // a header 40 high over a top child whose bottom is at 25 gets topMargin -15.
        if (nextLetterPosition == firstVisibleItem + 1) {
            val childView = rv.getChildAt(0)
            if (childView != null) {
                val headerViewHeight = layout.height
                val bottom = childView.bottom
                val lp = layout.layoutParams as ViewGroup.MarginLayoutParams
                if (bottom < headerViewHeight) {
                    lp.topMargin = bottom - headerViewHeight
                    layout.layoutParams = lp
                } else {
                    // The margin is reassigned only if nonzero, avoiding a layout request on every
                    // scroll.
                    if (lp.topMargin != 0) {
                        lp.topMargin = 0
                        layout.layoutParams = lp
                    }
                }
            }
        }
        mLastFirstVisibleItem = firstVisibleItem
    }

    /**
     * 滚动到所选字母的第一项
     */
    fun onChange(index: Int, selectChar: String, rv: RecyclerView?) {
        if (rv == null || mLetterMap == null) {
            return
        }
        val lm = rv.layoutManager
        if (lm == null || lm !is LinearLayoutManager) {
            return
        }
        val mLayoutManager = lm as LinearLayoutManager
        // Index 0 always scrolls to the top, whatever letter is passed.
        if (index == 0) {
            mLayoutManager.scrollToPositionWithOffset(0, 0)
            return
        }
        // An unknown letter leaves the list where it is.
        val position = mLetterMap!![selectChar]
        if (position != null) {
            mLayoutManager.scrollToPositionWithOffset(position[0], 0)
        }
    }

    /**
     * 将dataList排序，并返回A-Z排序好的字母表
     */
    fun sortDataList(dataList: MutableList<PhoneCountryCode>?): List<String> {
        // The map is reset before the empty check, so an empty input clears the old index.
        mLetterMap = LinkedHashMap()
        if (dataList == null || dataList.isEmpty()) {
            return ArrayList()
        }
        //为每项设置首字母
        for (code in dataList) {
            var countryNameLabel =
                    if (code.countryName.isNullOrEmpty()) "" else code.countryName!!.substring(0, 1).uppercase(Locale.getDefault())
            // Anything other than a single A-Z letter, such as a digit, an accented initial or an
            // empty name, becomes "#".
            if (!"[A-Z]".toRegex().matches(countryNameLabel)) {
                countryNameLabel = "#"
            }
            code.letter = countryNameLabel
            // Clears group flags left over from an earlier sort.
            code.isLetter = false
        }
        Collections.sort(dataList, CountryNameComparator())
        var letter: String? = null
        // [起始位置, 下一个字母的起始位置]
        var letterPosition: IntArray? = null
        // On each change of letter, the previous range is closed and a new one opened. For
        // example, letters #,#,A,B give "#"=[0,2], "A"=[2,3] and "B"=[3,-1].
        for ((index, code) in dataList.withIndex()) {
            if(letter != code.letter) {
                letter = code.letter
                code.isLetter = true
                letterPosition?.set(1, index)
                letterPosition = intArrayOf(index, -1)
                mLetterMap!![letter!!] = letterPosition
            }
        }
        mDataList = dataList
        // LinkedHashMap keeps insertion order, so the letters come back in list order with "#"
        // first.
        return getLetters(mLetterMap)
    }

    private fun getLetters(letterMap: Map<String, IntArray>?): List<String> {
        if (letterMap == null) {
            return ArrayList()
        }
        val letters = ArrayList<String>()
        for ((key) in letterMap) {
            letters.add(key)
        }
        return letters
    }
}
