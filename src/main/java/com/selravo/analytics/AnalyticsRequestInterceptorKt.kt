/*
 * Extension helpers that turn OkHttp headers and request bodies into text and JSON for the
 * analytics interceptor. parseParamsMap reads the body through peekString without decoding, splits
 * it into key=value pairs, and decodes each part.
 */
package com.selravo.analytics

import com.drake.net.body.NetRequestBody
import com.drake.net.body.name
import com.drake.net.body.peekBytes
import com.drake.net.body.value
import java.net.URLDecoder
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

fun Headers.toJSONObject(): JSONObject {
    val jsonObject = JSONObject()
    // When a header name repeats, put overwrites it, so the last value wins.
    for (i in 0 until size) {
        jsonObject.put(name(i), value(i))
    }
    return jsonObject
}

fun Request.parseParamsMap(): JSONObject {
    val params = peekString(-1, false)
    val jsonObject = JSONObject()
    params?.run {
        // Splitting happens before decoding, so an encoded & or = inside a value does not split
        // it; items without exactly one = are skipped.
        split("&").forEach { item ->
            val keys = item.split("=")
            if (keys.size == 2) {
                jsonObject.put(keys[0].urlDecodeOrSelf(), keys[1].urlDecodeOrSelf())
            }
        }
    }
    return jsonObject
}

/**
 * Returns the input unchanged if decoding throws, for example on a malformed percent escape.
 */
private fun String.urlDecodeOrSelf(): String = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: Exception) {
    this
}

fun Request.peekString(byteCount: Long = 1024 * 1024, urlDecode: Boolean = true): String? {

    val requestBody = body ?: return null

    val contentType = requestBody.contentType()
    val isPrint = contentType?.subtype in arrayOf("plain", "json", "xml", "html")
    val outString = when (requestBody) {
        is MultipartBody -> {
            // Parts are joined into name=value pairs with &, the shape that parseParamsMap splits.
            requestBody.parts.joinToString("&") {
                "${it.name()}=${it.value()}"
            }
        }
        is NetRequestBody -> requestBody.peekBytes(byteCount).utf8()
        is FormBody -> requestBody.peekBytes(byteCount).utf8()
        else -> {
            // Other bodies that are not text give a message instead of their bytes.
            if (isPrint) requestBody.peekBytes(byteCount).utf8()
            else "$contentType does not support output logs"
        }
    }

    return if (urlDecode) {
        outString.urlDecodeOrSelf()
    } else {
        outString
    }
}
