/*
 * Keeps the application Context after init runs; reading instance before init throws
 * NullPointerException.
 */
package com.selravo.common

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object GlobalContext {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    val instance: Context
        get() = context!!
}
