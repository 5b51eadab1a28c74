/*
 * Date helpers that work out age in whole years, format with a pattern, compare calendar days and
 * build a label relative to today. Each one reads year, month and day from a Calendar in the
 * default time zone, so results follow the device zone.
 */
package com.free.hookup.dating.apps.wild.extension

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.getAge():Int {
    val calendarNow = Calendar.getInstance()
    calendarNow.time = Date()
    val yearNow = calendarNow.get(Calendar.YEAR)
    val monthNow = calendarNow.get(Calendar.MONTH)
    val dayNow = calendarNow.get(Calendar.DAY_OF_MONTH)

    calendarNow.time = this
    val year = calendarNow.get(Calendar.YEAR)
    val month = calendarNow.get(Calendar.MONTH)
    val day = calendarNow.get(Calendar.DAY_OF_MONTH)

    // Subtract one if this year's birthday is still to come: born 15 Jun 2000, today 10 Jun 2024
    // gives 24, then the same month with 10 < 15 gives 23.
    var age = yearNow - year
    if (monthNow <= month) {
        if (monthNow == month) {
            if (dayNow < day) {
                age--
            }
        } else {
            age--
        }
    }
    return age
}

fun Date.getTimestamp(format: String): String {
    // Locale.US keeps month and day names in English whatever the device locale.
    val simpleDateFormat = SimpleDateFormat(format,Locale.US)
    return simpleDateFormat.format(this)
}

fun Date.isSameDay(date:Date):Boolean {
    val checkCalendar = Calendar.getInstance()
    checkCalendar.time = this
    val checkYear = checkCalendar[Calendar.YEAR]
    val checkMonth = checkCalendar[Calendar.MONTH]
    val checkDay = checkCalendar[Calendar.DAY_OF_MONTH]

    checkCalendar.time = date
    val yearNow = checkCalendar[Calendar.YEAR]
    val monthNow = checkCalendar[Calendar.MONTH]
    val dayOfMonthNow = checkCalendar[Calendar.DAY_OF_MONTH]

    // Time of day is ignored; only year, month and day must match.
    return checkYear == yearNow &&
            checkMonth == monthNow &&
            checkDay == dayOfMonthNow
}

fun Date.getDateString():String {
    var str = ""
    var calendar = Calendar.getInstance()
    calendar.time = this

    val checkYear = calendar[Calendar.YEAR]
    val checkMonth = calendar[Calendar.MONTH]
    val checkDay = calendar[Calendar.DAY_OF_MONTH]

    // Get the Calendar
    calendar = Calendar.getInstance()
    calendar.time = Date()
    val yearNow = calendar[Calendar.YEAR]
    val monthNow = calendar[Calendar.MONTH]
    val dayOfMonthNow = calendar[Calendar.DAY_OF_MONTH]

    if (checkYear == yearNow &&
        checkMonth == monthNow &&
        checkDay == dayOfMonthNow
    ) {
        str="Today"
    } else {
        // The day is padded to two digits, and the zero-based Calendar.MONTH indexes the array
        // directly: 5 March this year gives "Mar 05", in 2021 "Mar 05 2021".
        val d = DecimalFormat("00")
        val months = arrayOf("Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec")
        str = if (checkYear == yearNow) {
            "${months[checkMonth]} ${d.format(checkDay)}"
        }else{
            "${months[checkMonth]} ${d.format(checkDay)} $checkYear"
        }
    }
    return str
}
