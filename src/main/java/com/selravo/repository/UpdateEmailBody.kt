/*
 * Adds the email address, and the sendEmail integer under send_email, to the request body.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UpdateEmailBody(
    private val email: String,
    private val sendEmail: Int
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("email", email)
        request.param("send_email", sendEmail)
    }
}
