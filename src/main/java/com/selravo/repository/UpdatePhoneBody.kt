/*
 * Sends the country code, the code, and both rawPhone (as raw_input) and phone, so the request
 * carries both forms of the number.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UpdatePhoneBody(
    private val countryCode: String,
    private val rawPhone: String,
    private val phone: String,
    private val code: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("country_code", countryCode)
        request.param("raw_input", rawPhone)
        request.param("phone", phone)
        request.param("code", code)
    }
}
