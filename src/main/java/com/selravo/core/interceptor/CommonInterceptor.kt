/*
 * Rewrites every outgoing OkHttp request: it adds time-zone, version and user-agent headers, and
 * for POST requests rebuilds the body with common parameters and a signature. getApiKey makes the
 * signature by sorting the collected parameters, appending CacheKey.apikey and the URL path, and
 * hashing the result. bodyToString supplies the text of plain multipart fields for that signature.
 * Paths in ignoreApiPaths keep their body, and non-POST requests only gain headers.
 */
package com.selravo.core.interceptor

import com.selravo.common.CacheKey
import com.selravo.common.ext.md5
import com.selravo.common.utils.AndroidUtil
import com.selravo.core.DUID
import java.util.Locale
import java.util.TimeZone
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class CommonInterceptor : Interceptor {

    companion object {
        private const val TAG = "CommonInterceptor"
        private const val HEADER_TIME_ZONE_OFFSET = "TimeZoneOffset"
        private const val HEADER_TZ_NAME = "tzName"
        private const val HEADER_SEC_VER = "Sec-Ver"
        private const val HEADER_USER_AGENT = "User-Agent"

        private const val METHOD_POST = "POST"

        const val KEY_API_SEC = "apisec"
        const val KEY_APP_TYPE = "app_type"
        const val KEY_DID = "did"
        const val KEY_API_KEY = "apikey"
        const val KEY_API_CONTENT_HASH = "apich"
        const val KEY_VER = "ver"

        private const val HEADER_CONTENT_DISPOSITION = "Content-Disposition"
        const val KEY_MODEL = "model"
        const val KEY_MANUFACTURER = "manufacturer"

        // 登录相关接口，额外附带设备信息
        private val loginApiPaths = listOf("/fb_login", "/sms_reg", "/user/login", "/email_login")
        // 不需要拼接公共参数的接口
        private val ignoreApiPaths = listOf("/send_sms", "/user/refresh_session_v2", "/email_code_request")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val path = url.encodedPath
        // Seconds since the epoch, used as the default apisec value in each rebuilt body and its
        // signature.
        val time = System.currentTimeMillis() / 1000

        val newRequestBuilder: Request.Builder = request.newBuilder().apply {
            // 设置时区
            val zone = TimeZone.getDefault()
            val offset = zone.rawOffset
            // rawOffset is in milliseconds and ignores daylight saving, and integer division
            // truncates toward zero, so UTC+5:30 (19,800,000 ms) sends 5 and UTC-3:30 sends -3.
            val offsetHour = offset / (60 * 60 * 1000)
            addHeader(HEADER_TIME_ZONE_OFFSET, offsetHour.toString())
            val zoneName = zone.id
            addHeader(HEADER_TZ_NAME, zoneName)
            // 统一请求版本
            addHeader(HEADER_SEC_VER, "2.0")
            // 默认请求头
            AndroidUtil.addDefaultUserAgent(this)
        }

        val newRequest = when {
            // Exact match on the encoded path, so these endpoints keep their original body even as
            // POST, though they still get the new headers.
            ignoreApiPaths.contains(path) -> newRequestBuilder.build()

            request.method.toUpperCase(Locale.ROOT) == METHOD_POST -> {
                when (request.body) {
                    is FormBody -> {
                        val post = request.body as FormBody
                        val formBodyBuilder = FormBody.Builder()
                        val bodyParams = mutableMapOf<String, String>()
                        // Defaults go in first and the original fields after, so a caller's apisec
                        // or app_type overwrites them, while did is set after the copy and always
                        // wins; repeated form names keep only the last value.
                        bodyParams[KEY_API_SEC] = time.toString()
                        bodyParams[KEY_APP_TYPE] = "6"
                        (0 until post.size).forEach { i ->
                            bodyParams[post.name(i)] = post.value(i)
                        }
                        bodyParams[KEY_DID] = DUID.get()
                        // 登录相关接口增加设备信息
                        if (loginApiPaths.contains(path)) {
                            bodyParams[KEY_MODEL] = AndroidUtil.MODEL
                            bodyParams[KEY_MANUFACTURER] = AndroidUtil.MANUFACTURER
                        }
                        // apikey is added before the fields it covers and is never part of its own
                        // input; the fields then follow in map insertion order.
                        formBodyBuilder.add(KEY_API_KEY, getApiKey(bodyParams, path))
                        bodyParams.forEach {
                            formBodyBuilder.add(it.key, it.value)
                        }

                        newRequestBuilder
                            .post(formBodyBuilder.build())
                            .build()
                    }
                    is MultipartBody -> {
                        val post = request.body as MultipartBody
                        val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        // Common fields come first, then every original part unchanged; bodyParams
                        // below mirrors only what gets signed.
                        multipartBodyBuilder.addFormDataPart(KEY_API_SEC, time.toString())
                        multipartBodyBuilder.addFormDataPart(KEY_APP_TYPE, "6")
                        multipartBodyBuilder.addFormDataPart(KEY_DID, DUID.get())
                        multipartBodyBuilder.addFormDataPart(KEY_VER, AndroidUtil.VERSION_NAME)

                        // 文件前500字节做md5
                        val bodyParams = mutableMapOf<String, String>()
                        var byteMd5Source: ByteArray? = null
                        val fileHeads = mutableListOf<Pair<String, ByteArray>>()
                        bodyParams[KEY_API_SEC] = time.toString()
                        bodyParams[KEY_APP_TYPE] = "6"
                        bodyParams[KEY_DID] = DUID.get()
                        bodyParams[KEY_VER] = AndroidUtil.VERSION_NAME

                        post.parts.forEach { part ->
                            multipartBodyBuilder.addPart(part)
                            var fileName: String? = null
                            var fieldName: String? = null
                            // A part without Content-Disposition is still forwarded but adds
                            // nothing to the signature.
                            part.headers?.get(HEADER_CONTENT_DISPOSITION)?.also {
                                // A semicolon and one whitespace must precede the attribute, so
                                // the name pattern cannot match inside filename=; form-data;
                                // name="avatar"; filename="a.jpg" yields fieldName avatar and
                                // fileName a.jpg, and a missing attribute yields an empty string.
                                fileName = """;\sfilename="(.+?)"""".toRegex(RegexOption.IGNORE_CASE).find(it)?.groupValues?.getOrNull(1).orEmpty()
                                fieldName = """;\sname="(.+?)"""".toRegex(RegexOption.IGNORE_CASE).find(it)?.groupValues?.getOrNull(1).orEmpty()
                                if (fileName?.isBlank() == true) {
                                    if (fieldName?.isNotBlank() == true) {
                                        // A part without a filename counts as a text field: its
                                        // body text is signed under its field name and can replace
                                        // a common value of the same name.
                                        bodyParams[fieldName!!] = bodyToString(part.body)
                                    }
                                } else {
                                    // 文件的前500字节，用于md5
                                    if (part.body.contentLength() > 500) {
                                        val buffer = Buffer()
                                        part.body.writeTo(buffer)
                                        val bytes500 = buffer.readByteArray(500)
                                        fileHeads.add(fieldName.orEmpty() to bytes500)
                                    }
                                }
                            }
                        }

                        // 按字段名排序后拼接
                        fileHeads.sortedBy { it.first }.forEach { pair ->
                            byteMd5Source = byteMd5Source?.plus(pair.second) ?: pair.second
                        }

                        // apich is sent and signed only when at least one file exceeded 500 bytes.
                        if (byteMd5Source?.isNotEmpty() == true) {
                            val apiMd5 = byteMd5Source!!.md5()
                            bodyParams[KEY_API_CONTENT_HASH] = apiMd5
                            multipartBodyBuilder.addFormDataPart(KEY_API_CONTENT_HASH, apiMd5)
                        }

                        // Added last, so the signature covers the common fields, the text parts
                        // and any content hash.
                        multipartBodyBuilder.addFormDataPart(KEY_API_KEY, getApiKey(bodyParams, path))

                        newRequestBuilder
                            .post(multipartBodyBuilder.build())
                            .build()
                    }
                    else -> {
                        // A POST body that is neither form nor multipart, null included, is
                        // replaced by a form holding only the common fields and the signature.
                        val formBodyBuilder = FormBody.Builder()
                        val bodyParams = mutableMapOf<String, String>()
                        bodyParams[KEY_API_SEC] = time.toString()
                        bodyParams[KEY_APP_TYPE] = "6"
                        bodyParams[KEY_DID] = DUID.get()
                        bodyParams[KEY_VER] = AndroidUtil.VERSION_NAME
                        formBodyBuilder.add(KEY_API_KEY, getApiKey(bodyParams, path))
                        bodyParams.forEach {
                            formBodyBuilder.add(it.key, it.value)
                        }

                        newRequestBuilder
                            .post(formBodyBuilder.build())
                            .build()
                    }
                }
            }

            else -> newRequestBuilder.build()
        }

        return chain.proceed(newRequest)
    }

    /**
     * Joins key=value pairs in ascending key order with &, then appends &, CacheKey.apikey, & and
     * the path, and applies the md5 extension; {did=x, apisec=9} on /user/login hashes
     * apisec=9&did=x followed by those suffixes.
     */
    private fun getApiKey(params: Map<String, String>, path: String): String {
        val sortArr = params.keys.sorted()
        val sb = StringBuffer()
        sortArr
            .mapIndexed { index, key ->
                if (index > 0) {
                    sb.append("&")
                }
                sb.append("$key=${params[key]}")
            }

        sb.append("&${CacheKey.apikey}&$path")
        return sb.toString().md5()
    }

    /**
     * Writes the body into a fresh buffer and reads it all back as UTF-8; with a null body or a
     * write failure swallowed by runCatching, whatever reached the buffer is returned, possibly an
     * empty string.
     */
    private fun bodyToString(request: RequestBody?): String {
        val buffer = Buffer()
        if (request != null) {
            runCatching { request.writeTo(buffer) }
        }
        return buffer.readUtf8()
    }
}
