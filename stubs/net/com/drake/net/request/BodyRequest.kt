// Stand-in for drake Net (not served by any registry): the POST request that the caller's block fills.
// param() collects fields (null values are skipped): they go out as a form body, or as a multipart body
// when one of them is a File; json() replaces them with a JSON body. Headers can be replaced or added.
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

class BodyRequest {
    private val builder = Request.Builder()
    private var url = ""
    private val params = ArrayList<Pair<String, Any>>()
    private var jsonBody: String? = null

    /** A path that is an absolute http(s) URL is used as is, anything else is joined to NetConfig.host. */
    fun setPath(path: String) {
        url = if (path.startsWith("http://", true) || path.startsWith("https://", true)) path
        else {
            val host = NetConfig.host
            if (host.endsWith("/") && path.startsWith("/")) host + path.substring(1) else host + path
        }
    }

    fun tag(tag: Any?) {
        builder.tag(tag)
    }

    fun param(name: String, value: String?) {
        if (value != null) params.add(name to value)
    }

    fun param(name: String, value: Number?) {
        if (value != null) params.add(name to value.toString())
    }

    fun param(name: String, value: Boolean?) {
        if (value != null) params.add(name to value.toString())
    }

    /** A file turns the body into multipart/form-data, with the file as a part of its own. */
    fun param(name: String, value: File?) {
        if (value != null) params.add(name to value)
    }

    /** Sends [body] as a JSON object instead of the params. */
    fun json(body: Map<String, Any?>?) {
        jsonBody = JSONObject(body ?: emptyMap<String, Any?>()).toString()
    }

    /** Replaces every header set so far. */
    fun setHeaders(headers: Headers) {
        builder.headers(headers)
    }

    fun addHeader(name: String, value: String) {
        builder.addHeader(name, value)
    }

    /** The OkHttp request for what the block set. */
    fun buildRequest(): Request = builder.url(url).post(buildBody()).build()

    private fun buildBody(): RequestBody {
        jsonBody?.let { return it.toRequestBody("application/json; charset=utf-8".toMediaType()) }
        if (params.any { it.second is File }) {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
            for ((name, value) in params) {
                if (value is File) {
                    val type = URLConnection.guessContentTypeFromName(value.name) ?: "application/octet-stream"
                    multipart.addFormDataPart(name, value.name, value.asRequestBody(type.toMediaTypeOrNull()))
                } else {
                    multipart.addFormDataPart(name, value.toString())
                }
            }
            return multipart.build()
        }
        val form = FormBody.Builder()
        for ((name, value) in params) form.add(name, value.toString())
        return form.build()
    }
}
