package com.selravo.analytics

import java.io.IOException

/**
 * 网络请求异常
 */
internal class NetException(url: String, message: String) :
    IOException("url:$url message:$message")
