/*
 * Process-wide singleton holding the application context and a main-looper Handler;
 * runOnMainThread, postDelayed and removeCallbacks queue or cancel work on the main thread.
 */
package com.selravo.im.common

import android.content.Context
import android.os.Handler
import android.os.Looper

class IMContext private constructor() {
    companion object {
        val instance: IMContext by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMContext()
        }
    }

    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    public lateinit var applicationContext: Context
        private set

    fun init(context: Context) {
        applicationContext = context
    }

    fun runOnMainThread(r: () -> Unit) {
        mMainHandler.post { r.invoke() }
    }

    fun postDelayed(r: Runnable, delayMillis: Long) {
        mMainHandler.postDelayed(r, delayMillis)
    }

    fun removeCallbacks(r: Runnable) {
        mMainHandler.removeCallbacks(r)
    }

}
