/*
 * Sends the given email address as the body's only field.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

class ForgetPasswordBody(private val email: String) : (BodyRequest) -> Unit {
    override fun invoke(runPost: BodyRequest) {
        runPost.param("email", email)
    }
}
