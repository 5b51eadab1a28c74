/*
 * Keeps one shared OkHttpClient that init must set first; calling getHttpClient before init throws
 * UninitializedPropertyAccessException.
 */
package com.selravo.common.imageloader

import okhttp3.OkHttpClient

/**
 * 图片加载使用的网络请求库，需要使用方提供
 */
object ImageLoaderHttpClientConfig {
    private lateinit var defaultOkHttpClient: OkHttpClient

    fun init(default: OkHttpClient) {
        defaultOkHttpClient = default
    }

    fun getHttpClient(): OkHttpClient {
        return defaultOkHttpClient
    }
}
