// Stand-in for drake Net (not served by any registry): writes the request records of LogRecordInterceptor
// to the Android log (tag "Net"); with setJsonFormat(true) JSON bodies are indented.
package com.drake.net.log

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object LogRecorder {
    private const val TAG = "Net"

    @Volatile
    private var jsonFormat = false

    @JvmStatic
    fun setJsonFormat(enabled: Boolean) {
        jsonFormat = enabled
    }

    /** Logs [message] and, when given, [body] (indented when it is JSON and the JSON format is on). */
    @JvmStatic
    fun record(message: String, body: String? = null) {
        Log.d(TAG, if (body == null) message else message + "\n" + format(body))
    }

    private fun format(body: String): String {
        if (!jsonFormat) return body
        val text = body.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(2)
                text.startsWith("[") -> JSONArray(text).toString(2)
                else -> body
            }
        } catch (e: Exception) {
            body
        }
    }
}
