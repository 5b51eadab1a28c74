/*
 * Fills a phone login request with both the raw and the processed phone number, the code,
 * activate_account=1 and the key from getRefreshKey().
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest
import com.selravo.utils.getRefreshKey

private class PhoneLoginParams(
    private val countryCode: String,
    private val rawPhone: String,
    private val phone: String,
    private val code: String,
) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("country_code", countryCode)
        request.param("raw_input", rawPhone)
        request.param("phone", phone)
        request.param("code", code)
        request.param("activate_account", 1)
        request.param("regkey", getRefreshKey())
    }
}
