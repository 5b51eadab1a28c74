/*
 * Formats a Unix timestamp in seconds as a short label. Today gives the clock time, and any other
 * day gives the month and the zero-padded day, with the year added when it differs from now. The
 * object also holds a last-click time and a 500 ms minimum click gap, which calShowTime does not
 * read.
 */
package com.free.hookup.dating.apps.wild.base

import com.free.hookup.dating.apps.wild.extension.getTimestamp

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

object DatingUtils {
    var lastClickTime: Long = 0

    /**
     * 一段时间内不能重复点击的间隔
     */
    val MIN_CLICK_DELAY_TIME = 500

    private val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    /**
     * 时间显示逻辑
     */
    fun calShowTime(curtime: Long): String {
        // Zero or negative input returns an empty string before any date work.
        if (curtime <= 0) return ""
        // Seconds are multiplied by 1000 because Date expects milliseconds.
        val date = Date(curtime * 1000)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        //开始时间
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.time = Date()
        //当前时间
        val nowYear: Int = calendar.get(Calendar.YEAR)
        val nowMonth: Int = calendar.get(Calendar.MONTH)
        val nowDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
        return if (year == nowYear && month == nowMonth && day == nowDay) {
            // A timestamp from today shows as 24-hour time, for example "14:05", through
            // getTimestamp with the pattern HH:mm.
            date.getTimestamp("HH:mm")
        } else {
            if (year == nowYear) {
                months[month] + " " + DecimalFormat("00").format(day)
            } else {
                months[month] + " " + DecimalFormat("00").format(day) + " " + year
            }
        }
    }
}
