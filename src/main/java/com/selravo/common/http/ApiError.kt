/*
 * Pairs an error code with an optional JSON payload; userId falls back to an empty string without
 * payload.
 */
package com.selravo.common.http

import org.json.JSONObject

data class ApiError(val code: Int, val data: JSONObject?) {
    val userId: String
        get() = data?.optString("user_id") ?: ""

    companion object {
        fun error(code: Int = ErrorCode.ServiceError, data: JSONObject? = null) = ApiError(code, data)
    }
}
