/*
 * Sends country, code and contacts as three parameters; contacts arrives already built as a single
 * string.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UploadBlockContactsBody(
    private val country: String,
    private val code: String,
    private val contacts: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("country", country)
        request.param("code", code)
        request.param("contacts", contacts)
    }
}
