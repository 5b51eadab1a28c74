/*
 * Number helpers for zero-padded numbers, distance labels in miles or kilometres, and 1/0
 * conversion between Int and Boolean.
 */
package com.selravo.common.ext

import com.selravo.common.R
import com.selravo.common.getStringEx
import java.text.DecimalFormat
import kotlin.math.max

/**
 * toLong truncates first, so 7.9 gives "07". Negative values are not padded: -5 gives "-5".
 */
fun Number.twoDigitNumber() =
    this.toLong().let { if (it in 0..9) "0$it" else "$it" }

fun Number.formatDistance(showMI: Boolean, shortDistance: Int = 1): String {
    // The input is treated as miles and raised to at least shortDistance. For example, 1000 gives
    // "1,600 km", because ",###" drops all fractions.
    val distance = max(shortDistance, this.toInt())
    return if (showMI) {//英里
        "${DecimalFormat(",###").format(distance)} ${getStringEx(R.string.distance_type_mi)}"
    } else {//千米
        "${DecimalFormat(",###").format(distance * 1.6)} ${getStringEx(R.string.distance_type_km)}"
    }
}

/**
 * Any value other than 1, such as 2 or -1, maps to false.
 */
fun Int.toBoolean(): Boolean = this == 1
fun Boolean.toInt(): Int = if (this) 1 else 0
