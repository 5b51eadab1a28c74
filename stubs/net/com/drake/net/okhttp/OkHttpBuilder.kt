// Stand-in for drake Net (not served by any registry): settings given inside NetConfig.initialize's
// OkHttpClient.Builder block; they are kept in NetConfig.
@file:JvmName("OkHttpBuilderKt")

package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

/** With debug on, errors that a scope catches are printed as well. */
fun OkHttpClient.Builder.setDebug(debug: Boolean): OkHttpClient.Builder {
    NetConfig.debug = debug
    return this
}

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler): OkHttpClient.Builder {
    NetConfig.errorHandler = handler
    return this
}
