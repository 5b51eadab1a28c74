/*
 * Converts between JSON text and objects. A shared Gson instance handles typed conversion, and
 * org.json handles untyped trees. The typed parsers let Gson's exceptions reach the caller. The
 * untyped ones catch parse failures and return empty containers.
 */
package com.free.hookup.dating.apps.wild.manager

import com.quavimex.base.util.gson.GsonUtil
import com.quavimex.base.util.gson.ParameterizedTypeImpl

import java.lang.reflect.Type

import org.json.JSONArray
import org.json.JSONObject

object JsonManager {
    fun <T> parseObject(json: String, type: Class<T>): T {
        return GsonUtil.gson.fromJson(json, type)
    }

    fun <T> parseArray(json: String, type: Class<T>): List<T> {
        // Builds the List<T> type at runtime because Class<T> cannot carry a generic argument. For
        // example, parseArray(json, User::class.java) yields a List<User>.
        val listType: Type = ParameterizedTypeImpl(List::class.java, arrayOf<Type>(type))
        return GsonUtil.gson.fromJson(json, listType)
    }

    fun toJSONString(obj: Any?): String {
        if (obj == null) {
            // A null object yields an empty string rather than the text "null".
            return ""
        }

        return GsonUtil.gson.toJson(obj)
    }

    fun parseObject(json: String): JSONObject {
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            e.printStackTrace()
            // On malformed input the caller gets an empty object, indistinguishable from parsing
            // "{}".
            JSONObject()
        }
    }

    fun parseArray(json: String): JSONArray {
        return try {
            JSONArray(json)
        } catch (e: Exception) {
            e.printStackTrace()
            // Likewise, bad input yields an empty array.
            JSONArray()
        }
    }
}
