/*
 * Result of a request: a JSON payload or an ApiError.
 */
package com.selravo.common.http

import org.json.JSONObject

sealed class ApiResponse {
    data class Success(val data: JSONObject): ApiResponse()
    data class Failure(val error: ApiError): ApiResponse()
}
