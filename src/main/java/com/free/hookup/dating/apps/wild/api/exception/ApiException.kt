package com.free.hookup.dating.apps.wild.api.exception

import com.free.hookup.dating.apps.wild.api.ErrorCode

/**
 * Carries only a numeric code; no message reaches Exception.
 */
class ApiException(val errorCode: Int) : Exception() {
    fun errorMessage() = ErrorCode.errorCodeToString(errorCode)
}
