/*
 * Times each request and reports it to AnalyticsManager.trackWithRequest, both when the call fails
 * at the network level and when a reply comes back for certain paths or with an error. On an
 * exception it maps the exception's class to a negative error code, tracks it with the request
 * parameters and headers, then rethrows it as NetException. On a reply it buffers the body,
 * inflates a copy if it is gzipped, and reads error_code from it. A per-path branch then decides
 * whether to track and which fields to send. Parameters from parseParamsMap go out with common
 * keys removed, and the response itself is returned to the caller.
 */
package com.selravo.analytics

import com.selravo.common.ext.toJSONObject
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONObject
import timber.log.Timber

/**
 * 埋点网络拦截器
 */
internal class AnalyticsRequestInterceptor : Interceptor {
    @Throws(NetException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The leading slash is dropped so that "/user/delete" becomes "user/delete", which is the
        // form the when branches below match on.
        var path = request.url.encodedPath
        if (path.getOrNull(0) == '/') {
            path = path.substring(1)
        }
        // Monotonic start stamp; both the failure path and the reply path measure their durations
        // from it.
        val reqStamp = System.nanoTime()

        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Timber.e(e, "Request failed: %s", path)
            // Matched on the exact simple class name, so subclasses with other names, such as
            // ConnectException, fall through to -1000.
            val errorCode = when (e.javaClass.simpleName) {
                "UnknownHostException" -> -1001
                "SocketTimeoutException" -> -1002
                "SocketException" -> -1003
                "TimeoutException" -> -1002
                else -> -1000
            }
            // Nanoseconds are cut to whole milliseconds and then divided by 1000, giving seconds:
            // 1,234,567,890 ns becomes 1234 ms and then 1.234f.
            val duration =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - reqStamp) / 1000f
            val requestHeaders = request.headers.toJSONObject().toString()
            val params = request.parseParamsMap().toString()
            val exception = e.stackTraceToString()
            // Code 0 marks that no HTTP status was received; the stack trace is cut to its first
            // 100 characters here, while NetException below carries it in full.
            AnalyticsManager.trackWithRequest(
                path, duration,
                error = errorCode,
                code = 0,
                params = mapOf(
                    "exception" to exception.substring(0, min(exception.length, 100)),
                    "params" to params,
                    "headers" to requestHeaders
                )
            )

            // NetException extends IOException, so callers still see an IOException, and its
            // message names the path.
            throw NetException(path, e.stackTraceToString())
        }

        // Taken before the body is read below, so the tracked duration does not include the body
        // read.
        val resStamp = System.nanoTime()
        val code = response.code
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            // Pulls the whole body into the source's buffer; the code below reads only clones of
            // it, which leaves that buffer, and so the body the caller reads, in place.
            source.request(Long.MAX_VALUE)
            var buffer = source.buffer
            response.headers["Content-Encoding"]?.equals("gzip", true)?.let {
                if (it) {
                    // Inflates a clone into a fresh Buffer, so the compressed bytes stay in place
                    // for the caller.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }
            }
            //Content-Type: application/json; charset=UTF-8
            val responseBodyCharset = responseBody.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8
            val body = buffer.clone().readString(responseBodyCharset)

            Timber.d(body)

            var isTrack = false
            var error = 0
            var paramsJson: JSONObject? = null
            var sourceScreen: String? = null
            var screenName: String? = null
            var params: MutableMap<String, Any>? = null
            val json = body.toJSONObject()
            error = json.optInt("error_code")
            // Any nonzero error_code or any non-2xx status tracks the raw body, whatever the path;
            // the per-path branches run only for successful replies.
            if (error != 0 || !response.isSuccessful) {
                isTrack = true
                params = mutableMapOf("response" to body)
            } else {
                when (path) {
                    "google_login", "fb_login", "sms_reg" -> {
                        isTrack = true
                        val userId = json.optString("user_id")
                        AnalyticsManager.setUserId(userId)
                        // optInt returns 0 when match_gender is missing, so both a missing value
                        // and 0 report is_reg "1".
                        params = mutableMapOf(
                            "is_reg" to if (json.optInt("match_gender") == 0) {
                                "1"
                            } else {
                                "0"
                            }
                        )
                    }
                    "user/delete", "user/disable" -> {
                        isTrack = true
                        // Only reason and reason_id are copied into params; the full parsed map
                        // stays in paramsJson and is sent under "params" below.
                        paramsJson = request.parseParamsMap()
                        val map = mutableMapOf<String, Any>()
                        paramsJson.keys().forEach { key ->
                            if (key == "reason" || key == "reason_id") {
                                val value = paramsJson!!.optString(key)
                                map[key] = value
                            }
                        }
                        params = map
                    }
                    "user/update", "user/update_email_v2" -> {
                        // Tracked with no extra fields; clearing paramsJson makes the request get
                        // parsed again below.
                        isTrack = true
                        paramsJson = null
                        params = null
                    }
                    "match_users_v4" -> {
                        isTrack = true
                        val dataJSONArray = json.optJSONArray("data")
                        // cnt is the length of the data array, or 0 when the array is missing.
                        params = mutableMapOf("cnt" to (dataJSONArray?.length() ?: 0))
                        paramsJson = null
                    }
                    "new_like_user_v3", "note_like_user_v2" -> {
                        paramsJson = request.parseParamsMap()
                        // remove takes these keys out of paramsJson, so source_screen and
                        // screen_name go out as source and eventPath, and distance and gender as
                        // separate fields, instead of inside "params"; the keys that are only read
                        // stay in it.
                        sourceScreen = paramsJson.remove("source_screen")?.toString()
                        screenName = paramsJson.remove("screen_name")?.toString()
                        params = mutableMapOf()
                        val distance = paramsJson.remove("distance")?.toString()
                        val skipLikeLimit = paramsJson.optString("skip_like_limit")
                        val profId = paramsJson.optString("prof_id")
                        val gender = paramsJson.remove("gender")?.toString()
                        val priorityLike = paramsJson.optInt("priority_like")

                        val matched = json.optInt("matched")
                        //相互喜欢 或者 来源 不为空
                        if (matched == 1 || !sourceScreen.isNullOrBlank()) {
                            // Tracked only on a mutual match (matched is 1) or when a
                            // source_screen was given; otherwise nothing is sent for this request.
                            isTrack = true

                            if (distance != null) params["distance"] = distance
                            if (gender != null) params["gender"] = gender

                            if (skipLikeLimit.isNotBlank()) {
                                params["skip_like_limit"] = skipLikeLimit
                            }

                            if (profId.isNotBlank()) {
                                params["prof_id"] = profId
                            }
                            if (priorityLike != 0) {
                                params["priority_like"] = priorityLike
                            }
                            params["matched"] = matched
                        }
                    }
                    "i_like_list_v3", "liked_me_list_v31", "matched_list_v3", "dislike_list_v3", "blocked_list_v3" -> {
                        isTrack = true
                        val listJSONArray = json.optJSONArray("list")
                        // The first entry's user_id, or an empty string when the list is missing
                        // or empty.
                        val id = listJSONArray?.optJSONObject(0)?.optString("user_id") ?: ""
                        params = mutableMapOf("id" to id)
                    }
                    "reset_dislikes" -> {
                        isTrack = true
                        params = mutableMapOf("ret" to json.optString("ret"))
                    }
                    else -> {
                        // Any other path is tracked only when the parsed reply has no keys, and
                        // then it sends the raw body.
                        if (json.length() == 0) {
                            isTrack = true
                            params = mutableMapOf("response" to body)
                        }
                    }
                }
            }

            if (isTrack) {
                if (params == null) {
                    params = mutableMapOf()
                }

                // Branches that did not keep a parsed map get a fresh one here, and the listed
                // common keys are removed from whichever map is sent.
                paramsJson = paramsJson ?: request.parseParamsMap()
                paramsJson.remove("app_type")
                paramsJson.remove("apisec")
                paramsJson.remove("apikey")
                paramsJson.remove("ver")
                paramsJson.remove("model")
                paramsJson.remove("manufacturer")
                paramsJson.remove("did")
                val requestHeaders = request.headers.toJSONObject().toString()

                params["params"] = paramsJson.toString()
                params["headers"] = requestHeaders

                // Uses the same seconds conversion as the failure path, measured from the start
                // stamp to resStamp.
                val duration = TimeUnit.NANOSECONDS.toMillis(resStamp - reqStamp) / 1000f
                AnalyticsManager.trackWithRequest(
                    path, duration,
                    error,
                    code,
                    eventPath = screenName,
                    source = sourceScreen,
                    params
                )
            }
        }
        return response

    }
}
