package com.quavimex.base.util.gson

import com.google.gson.Gson

/** The older code's shared Gson. */
object GsonUtil {
    @JvmStatic
    val gson: Gson = Gson()
}
