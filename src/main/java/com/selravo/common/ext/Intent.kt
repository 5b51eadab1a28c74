/*
 * Null-tolerant extra readers: a null Intent or a missing extra yields the given default.
 */
package com.selravo.common.ext

import android.content.Intent
import android.os.Parcelable

fun Intent?.optInt(
    name: String,
    default: Int = -1,
): Int = this?.getIntExtra(name, default) ?: default

/**
 * A missing string extra comes back null and falls to the default.
 */
fun Intent?.optString(
    name: String,
    default: String = "",
): String = this?.getStringExtra(name) ?: default

fun <T : Parcelable> Intent?.optParcelable(
    name: String,
    default: T? = null,
): T? = this?.getParcelableExtra<T>(name) ?: default
