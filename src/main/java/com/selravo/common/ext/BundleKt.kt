/*
 * Version-safe reads of Parcelable values from a Bundle or Intent: API 33 and above use the typed
 * overload with T's class, older levels the untyped call, and both give null when the key is
 * missing.
 */
package com.selravo.common.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33)
        this@getParcelableCompat.getParcelable(key, T::class.java)
    else
        this@getParcelableCompat.getParcelable(key)
}

inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= 33)
        this@getParcelableCompat.getParcelableExtra<T?>(key, T::class.java)
    else
        this@getParcelableCompat.getParcelableExtra<T?>(key)
}
