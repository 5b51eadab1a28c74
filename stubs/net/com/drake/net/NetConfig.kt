// Stand-in for drake Net (not served by any registry): global settings of the requests the app sends.
// initialize() keeps the host that relative paths are joined to, and builds the OkHttp client from the
// caller's builder block; the builder extensions in com.drake.net.okhttp fill the other fields.
package com.drake.net

import android.content.Context
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    /** Joined in front of every path that is not an absolute http(s) URL. */
    @JvmStatic
    var host: String = ""

    /** Client that sends every request; replaced by initialize(). */
    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()

    /** When true, errors handled by a scope's catch block are printed as well. */
    @JvmStatic
    var debug: Boolean = false

    /** Gets the errors that a scope has no catch block for. */
    @JvmStatic
    var errorHandler: NetErrorHandler = object : NetErrorHandler {
        override fun onError(e: Throwable) = e.printStackTrace()
        override fun onStateError(e: Throwable, view: android.view.View) = e.printStackTrace()
    }

    /** context is accepted for the callers' signature; nothing here needs it. */
    @JvmStatic
    @JvmOverloads
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        NetConfig.host = host
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
