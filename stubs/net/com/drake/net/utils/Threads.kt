// Stand-in for drake Net (not served by any registry): thread helpers. withIO runs a block on the IO
// dispatcher and returns its result; runMain runs a block on the main thread (at once when already there).
package com.drake.net.utils

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}
