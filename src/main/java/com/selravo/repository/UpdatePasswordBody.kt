/*
 * Runs both passwords through the md5 extension before sending them. The new one goes under
 * new_password and the old one under password.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.common.ext.md5

internal class UpdatePasswordBody(
    private val new: String,
    private val old: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("new_password", new.md5())
        request.param("password", old.md5())
    }
}
