/*
 * Date helpers built on Calendar and SimpleDateFormat: fixed pattern strings, same-day checks,
 * parsing, formatting and age computation. Each parse or format call creates its own formatter.
 * Parsing defaults to the US locale and the zone from Constant.utcTimeZone. Long.isToday turns
 * both instants into Dates, and the Date overload of isSameDay turns them into Calendars for the
 * field comparison.
 */
package com.selravo.common.ext

import com.selravo.common.Constant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val DATE_YMD = "yyyy-MM-dd"
const val DATE_HM = "HH:mm"
const val DATE_YMD_HMS = "yyyy-MM-dd HH:mm:ss"
const val DATE_MDY = "MMM dd, yyyy"
const val DATE_MD_HM = "MMM dd, HH:mm"
const val DATE_MMM_DD = "MMM dd"
const val DATE_MD_YHM = "MMM dd, yyyy HH:mm"
val CALENDAR: Calendar = Calendar.getInstance()

fun Long.isToday(): Boolean {
    return isSameDay(Date(this), Date(System.currentTimeMillis()))
}

fun Long.isPastTime(): Boolean {
    return System.currentTimeMillis() > this
}

/**
 * Both Calendars take the default zone, so "same day" is judged in the device's zone, not UTC.
 */
fun isSameDay(
    date1: Date,
    date2: Date,
): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.time = date1
    val cal2 = Calendar.getInstance()
    cal2.time = date2
    return isSameDay(cal1, cal2)
}

fun isSameDay(
    cal1: Calendar,
    cal2: Calendar,
): Boolean {
    // All three fields must match: Dec 31 and Jan 1 of the next year differ in YEAR even though
    // the days are adjacent.
    return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
}

fun String.parseDate(
    parsePattern: String,
    locale: Locale = Locale.US,
    tz: TimeZone = Constant.utcTimeZone,
): Date? {
    // Text that cannot be parsed throws inside runCatching and becomes null, so callers only need
    // a null check.
    val sdf = SimpleDateFormat(parsePattern, locale)
    return runCatching {
        sdf.timeZone = tz
        sdf.parse(this)
    }.getOrNull()
}

fun Date.dateFormat(
    format: String,
    tz: TimeZone? = null,
): String {
    val sdf = SimpleDateFormat(format, Locale.US)
    // With no tz the formatter keeps the default zone.
    tz?.let { sdf.timeZone = it }
    return sdf.format(this)
}

/**
 * Age in whole years on this birthday: a year is subtracted while today's month and day come
 * before the birthday's. No range check (see String.getAge).
 */
fun Date.getAge(): Int {
    val calendar = Calendar.getInstance()
    val yearNow = calendar.get(Calendar.YEAR)
    val monthNow = calendar.get(Calendar.MONTH)
    val dayNow = calendar.get(Calendar.DAY_OF_MONTH)
    calendar.time = this
    var age = yearNow - calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    if (monthNow < month || (monthNow == month && dayNow < calendar.get(Calendar.DAY_OF_MONTH))) {
        age--
    }
    return age
}

/**
 * Parses in the default zone, and returns 0 when the text does not parse.
 */
fun String.getAge(parsePattern: String = DATE_YMD): Int {
    val date = this.parseDate(parsePattern, tz = TimeZone.getDefault())
    if (date == null) return 0
    val nowDate: Calendar = Calendar.getInstance()
    if (nowDate.before(date)) {
        return 0
    }
    val nowYear = nowDate[Calendar.YEAR]
    val nowMonth = nowDate[Calendar.MONTH]
    val nowDay = nowDate[Calendar.DAY_OF_MONTH]
    // The birth fields are read in the default zone, the same zone the text was
    // parsed in.
    nowDate.time = date
    val birthYear = nowDate[Calendar.YEAR]
    val birthMonth = nowDate[Calendar.MONTH]
    val birthDay = nowDate[Calendar.DAY_OF_MONTH]
    var age = nowYear - birthYear
    // An earlier month always takes a year off. The same month takes one off only when today's day
    // comes before the birth day. For example, born 2000-06-15 and checked on 2024-06-14, the age
    // is 24 − 1 = 23.
    if (nowMonth <= birthMonth) {
        if (nowMonth == birthMonth) {
            if (nowDay < birthDay) {
                age--
            }
        } else {
            age--
        }
    }
    // Ages outside 18..80 collapse to 0, the same value as unparseable text, so 0 cannot tell the
    // cases apart.
    return if (age in 18..80) {
        age
    } else {
        0
    }
}
