package com.quavimex.android.utils

import android.os.Build

/** Checks of the running Android version. */
object AndroidVersionUtil {
    /** API 16 (Jelly Bean) or later. */
    @JvmField
    val HAS_SDKVERSION_16 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
}
