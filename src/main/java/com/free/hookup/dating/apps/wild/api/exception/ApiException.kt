/*
 * Carries a numeric error code as an exception and looks up its text inside ErrorCode's scope.
 */
package com.free.hookup.dating.apps.wild.api.exception

import com.selravo.common.http.ErrorCode

class ApiException(val errorCode: Int) : Exception() {
    fun errorMessage() = with(ErrorCode) { errorCode.errorMessage }
}
