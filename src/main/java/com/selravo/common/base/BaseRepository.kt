/*
 * Sends a POST request, parses the reply text as JSON and wraps it as a success or a failure based
 * on its error_code. runSuccess runs a block only on a success and returns the same response, so
 * calls can be chained.
 */
package com.selravo.common.base

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.selravo.common.http.ApiError
import com.selravo.common.http.ApiResponse
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

open class BaseRepository {

    suspend fun runPost(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null): ApiResponse =
        coroutineScope {
            val json: JSONObject = JSONObject(Post<String>(path, tag, block).await())
            // optInt returns 0 when the key is absent or not numeric, so a reply with no
            // error_code also counts as success.
            val errorCode = json.optInt("error_code")

            // error_code 0 means success
            if (errorCode == 0) {
                ApiResponse.Success(json)
            } else {
                ApiResponse.Failure(ApiError.error(errorCode, json))
            }
        }


    fun ApiResponse.runSuccess(block: (success: ApiResponse.Success) -> Unit): ApiResponse {
        if (this is ApiResponse.Success) {
            block(this)
        }
        return this
    }
}
