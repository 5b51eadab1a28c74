// Stand-in for drake Net (not served by any registry): the coroutine scope that scopeNet/scopeNetLife
// return. A failure of its block goes to the catch block (or to NetConfig.errorHandler when there is
// none); the finally block runs when the block ends, however it ends. A parent job or lifecycle cancels it.
package com.drake.net.scope

import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as launchJob
import kotlin.coroutines.CoroutineContext

open class NetCoroutineScope(
    parent: Job? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    @Volatile
    private var catchBlock: (NetCoroutineScope.(e: Throwable) -> Unit)? = null

    @Volatile
    private var finallyBlock: (NetCoroutineScope.(e: Throwable?) -> Unit)? = null

    private val handler = CoroutineExceptionHandler { _, e -> handleError(e) }

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob(parent) + handler

    /** Starts [block] in this scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launchJob(block = block).invokeOnCompletion { e ->
            finallyBlock?.invoke(this, e)
        }
        return this
    }

    /** Gets the exception the block failed with (cancellation is not a failure). */
    fun catch(block: NetCoroutineScope.(e: Throwable) -> Unit): NetCoroutineScope {
        catchBlock = block
        return this
    }

    /** Runs when the block has ended; e is its failure or cancellation, null on success. */
    fun finally(block: NetCoroutineScope.(e: Throwable?) -> Unit): NetCoroutineScope {
        finallyBlock = block
        return this
    }

    fun cancel() = coroutineContext.cancel()

    private fun handleError(e: Throwable) {
        val block = catchBlock
        if (block == null) {
            NetConfig.errorHandler.onError(e)
        } else {
            if (NetConfig.debug) e.printStackTrace()
            block(this, e)
        }
    }
}
