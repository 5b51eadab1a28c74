// Stand-in for drake Net (not served by any registry): an OkHttp interceptor that records each exchange
// through LogRecorder at the given Level (Level.NONE records nothing). Bodies are peeked, never consumed.
package com.drake.net.interceptor

import com.drake.net.body.peekBytes
import com.drake.net.log.Level
import com.drake.net.log.LogRecorder
import okhttp3.Interceptor
import okhttp3.Response

class LogRecordInterceptor(private val level: Level) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        val line = "${request.method} ${request.url} -> ${response.code} (${ms}ms)"
        if (level == Level.BODY) {
            val sent = request.body?.peekBytes(MAX_BODY)?.utf8()
            val received = response.peekBody(MAX_BODY).string()
            if (sent != null) LogRecorder.record("$line request body:", sent)
            LogRecorder.record("$line reply body:", received)
        } else {
            LogRecorder.record(line)
        }
        return response
    }

    private companion object {
        const val MAX_BODY = 1024L * 1024
    }
}
