// Stand-in for drake Net (not served by any registry): the POST request of a coroutine scope. It runs on
// the IO dispatcher, sends the body built by the block through NetConfig.okHttpClient, and converts the
// reply; a non-2xx reply, an IO error or an unsupported result type makes the Deferred fail.
package com.drake.net

import com.drake.net.exception.NetException
import com.drake.net.exception.ResponseException
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * POSTs to [path] (joined to NetConfig.host unless absolute); T = String gives the reply body. A failure
 * is thrown by await() and does not cancel the calling scope; cancelling that scope cancels the request.
 */
inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<T> {
    val supervisor = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + supervisor) {
        val request = BodyRequest()
        request.setPath(path)
        request.tag(tag)
        block?.invoke(request)
        convertResponse(executeRequest(request.buildRequest()), T::class.java) as T
    }
    // Lets the supervisor end with the request, so the calling scope does not wait on it forever.
    supervisor.complete()
    return deferred
}

/** Sends [request] and suspends until the reply; cancelling the coroutine cancels the call. */
@PublishedApi
internal suspend fun executeRequest(request: Request): Response = suspendCancellableCoroutine { cont ->
    val call = NetConfig.okHttpClient.newCall(request)
    cont.invokeOnCancellation { call.cancel() }
    call.enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = cont.resume(response)
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(NetException(request, e.message ?: e.toString(), e))
        }
    })
}

/** Reads the reply as [type]: only String is supported, which is what the callers ask for. */
@PublishedApi
internal fun convertResponse(response: Response, type: Class<*>): Any {
    response.use {
        if (!it.isSuccessful) throw ResponseException(it, "HTTP ${it.code} ${it.message}".trim())
        if (type != String::class.java && type != CharSequence::class.java) {
            throw NetException(it.request, "No converter for ${type.name}")
        }
        return try {
            it.body?.string() ?: ""
        } catch (e: IOException) {
            throw NetException(it.request, e.message ?: e.toString(), e)
        }
    }
}
