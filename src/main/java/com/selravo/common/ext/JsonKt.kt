/*
 * Sets up one shared Gson and thin parsing helpers over Gson and org.json. The Gson-based calls
 * (parseObject, parseArray, toJSONString) all go through the lazily built gsonInstance, so its
 * adapters apply everywhere. The org.json helpers come in pairs: one throws on bad input and the
 * other returns null.
 */
package com.selravo.common.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selravo.common.utils.GsonUTCDateAdapter
import com.selravo.common.utils.NullStringAdapterFactory
import com.selravo.common.utils.ParameterizedTypeImpl
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.Date

/**
 * <ul>
 *      <li>Date 使用 UTC 时间转换</li>
 *      <li>支持NaN, Infinity, -Infinity</li>
 *      <li>不转义HTML字符</li>
 *      <li>支持JSON转换String为null的处理</li>
 *  </ul>
 * */
val gsonInstance: Gson by lazy {
    // Built once on first access and shared by every Gson-based helper here, so changing an
    // adapter changes all of them.
    GsonBuilder()
        .serializeSpecialFloatingPointValues()
        .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
        .disableHtmlEscaping()
        .registerTypeAdapterFactory(NullStringAdapterFactory())
        .create()
}

fun <T> String.parseObject(type: Class<T>): T = gsonInstance.fromJson<T>(this, type)
fun <T> String.parseObject(type: Type): T = gsonInstance.fromJson<T>(this, type)

fun <T> String.parseArray(type: Class<T>): List<T> {
    // Any failure, such as malformed JSON or a wrong element type, is printed and becomes an empty
    // list, so callers cannot tell an error from "[]".
    return try {
        gsonInstance.fromJson<List<T>>(this, ParameterizedTypeImpl(List::class.java, arrayOf(type)))
    } catch (t: Throwable) {
        t.printStackTrace()
        emptyList()
    }

}

fun String.toJSONObject(): JSONObject {
    return JSONObject(this)
}

/**
 * Catches every Throwable and returns null, while toJSONObject lets the exception reach the
 * caller.
 */
fun String.toJSONObjectOrNull(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (t: Throwable) {
        null
    }
}

@Throws(JSONException::class)
fun String.toJSONArray(): JSONArray {
    return JSONArray(this)
}

fun String.toJSONArrayOrNull(): JSONArray? {
    return try {
        JSONArray(this)
    } catch (t: Throwable) {
        null
    }
}


fun Any.toJSONString(): String {
    return gsonInstance.toJson(this)
}

@Throws(JSONException::class)
fun JSONArray.forEach(action: (Any) -> Unit) {
    var i = 0
    // length() is read again on every pass, and JSON nulls reach action as JSONObject.NULL, not
    // Kotlin null.
    while (i < length()) {
        action(this[i])
        i += 1
    }

}

@Throws(JSONException::class)
fun JSONArray.forEachIndexed(action: (index: Int, value: Any) -> Unit) {
    var i = 0
    while (i < length()) {
        action(i, this[i])
        i += 1
    }
}
