package com.quavimex.base.util

import android.os.SystemClock

object AndroidUtils {

    private const val MIN_CLICK_INTERVAL = 500L
    private var lastClickTime = 0L

    /** True when this click comes at least 500 ms after the last accepted one; a faster repeat is false. */
    @JvmStatic
    fun checkFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return false
        lastClickTime = now
        return true
    }
}
