/*
 * Uploads batches of analytics events as an encrypted POST and keeps a clock offset learned from a
 * separate time endpoint. Each upload joins the event strings into one JSON array and stamps it
 * with server-corrected seconds. It encrypts the body with AES under a fresh password, RSA-wraps
 * that password for the key header, and signs the plaintext with MD5. OkHttp runs both requests
 * asynchronously, and result callbacks are posted to the main looper.
 */
package com.selravo.analytics

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.log.Level
import com.selravo.common.CacheKey
import com.selravo.common.ext.md5
import com.selravo.common.ext.toJSONObject
import com.selravo.common.utils.AES
import com.selravo.common.utils.AndroidUtil
import com.selravo.common.utils.RSA
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class UploadTask {

    companion object {
        private const val REQUEST_URL = "https://events.example/api/batch_event"
        private const val REQUEST_SYNC_TIME_URL = "https://events.example/api/sync_time"

        private const val HEADER_KEY_TIME = "time"
        private const val HEADER_KEY_KEY = "key"
        private const val HEADER_KEY_SIGN = "sign"
        private const val HEADER_KEY_SEC_VER = "Sec-Ver"
        private const val BODY_KEY_EVENTS = "events"
    }

    /**
     * Server time in milliseconds minus SystemClock.elapsedRealtime; zero means no sync has
     * succeeded yet.
     */
    private var offsetTime = 0L
    /**
     * Stops a second sync request from starting while one is in flight; both callbacks clear it,
     * so a failed sync can be retried.
     */
    private var isSync = false

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addNetworkInterceptor(LogRecordInterceptor(Level.NONE))
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    /**
     * OkHttp calls Callback methods on its own threads, so caller callbacks are reposted here to
     * run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Adds the offset to the monotonic clock, so device clock changes don't shift the result: a ts
     * of 1,000,000 at elapsed 400 gives offset 999,600, and elapsed 1,400 later yields 1,001,000.
     */
    fun currentTimeMillis(): Long {
        return if (offsetTime > 0) {
            SystemClock.elapsedRealtime() + offsetTime
        } else {
            // 没有校准 || 修正时间
            syncServerTime()

            return System.currentTimeMillis()
        }
    }

    fun syncServerTime() {
        if (isSync) {
            return
        }
        isSync = true

        val request = AndroidUtil.addDefaultUserAgent(Request.Builder())
            .url(REQUEST_SYNC_TIME_URL)
            .get()
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                isSync = false
            }

            override fun onResponse(call: Call, response: Response) {
                isSync = false

                val resp = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    val serverTimeMillis = resp.toJSONObject().optLong("ts")
                    // A missing or non-numeric ts reads as 0 and leaves the previous offset in
                    // place.
                    if (serverTimeMillis > 0) {
                        offsetTime = serverTimeMillis - SystemClock.elapsedRealtime()
                    }
                }
            }
        })
    }

    fun upload(json: List<String>, success: () -> Unit, fail: () -> Unit) {
        val events = JSONArray()
        for (item in json) {
            // A malformed item throws here, before any request is built, so neither callback runs.
            val itemJson = JSONObject(item)
            events.put(itemJson)
        }
        val body = JSONObject().apply {
            put(BODY_KEY_EVENTS, events)
        }
        val bodyJson = body.toString()
        // The header carries whole seconds, so 12,345,678 ms becomes "12345".
        val time = (currentTimeMillis() / 1000).toString()
        // The random part adds a value from 100 to 999, and the MD5 hex of the whole string is the
        // AES key material.
        val password = "${System.currentTimeMillis()}.*x+?${SecureRandom().nextInt(900) + 100}".md5()
        val cipherBytes =
            AES.encryptBytes(bodyJson.toByteArray(), password.toByteArray(), CacheKey.bdataIv)
        val key = RSA.encrypt(CacheKey.bdataRsaKey, password)

        val request = AndroidUtil.addDefaultUserAgent(
            Request.Builder()
                .url(REQUEST_URL)
                .addHeader(HEADER_KEY_SIGN, getSign(bodyJson, time))
                .addHeader(HEADER_KEY_TIME, time)
        )
            .addHeader(HEADER_KEY_SEC_VER, "1.1")
            .addHeader(HEADER_KEY_KEY, key)
            .post(cipherBytes.toRequestBody("application/octet-stream".toMediaType()))
            .build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e)
                handler.post { fail() }
            }

            override fun onResponse(call: Call, response: Response) {
                val resp = response.body?.string() ?: ""
                if (response.isSuccessful) {
                    // A body that fails to parse becomes an empty object, whose ret reads as 0, so
                    // it counts as failure.
                    val root = runCatching {
                        JSONObject(resp)
                    }.getOrNull() ?: JSONObject()

                    Timber.d("上传结果: $resp")
                    if (root.optInt("ret") == 1) {
                        handler.post { success() }
                    } else {
                        handler.post { fail() }
                    }
                } else {
                    Timber.d("上传失败: %d => %s", response.code, resp)
                    handler.post { fail() }
                }
            }
        })
    }

    private fun getSign(body: String, time: String): String {
        return "file=$body&time=$time&${CacheKey.bdatakey}".md5()
    }
}
