/*
 * Each extension runs its action only for the matching variant, then returns the receiver
 * unchanged, so calls chain.
 */
@file:JvmName("ApiResponseKt")

package com.selravo.common.http

import org.json.JSONObject

fun ApiResponse.onSuccess(action: (JSONObject) -> Unit): ApiResponse {
    if (this is ApiResponse.Success) {
        action(data)
    }
    return this
}

fun ApiResponse.onFailure(action: (ApiError) -> Unit): ApiResponse {
    if (this is ApiResponse.Failure) {
        action(error)
    }
    return this
}
