/*
 * Fills a request body by setting the parameter "verify_method" to the given integer.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class VerifyMethodBody(private val verify_method: Int) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("verify_method", verify_method)
    }

}
