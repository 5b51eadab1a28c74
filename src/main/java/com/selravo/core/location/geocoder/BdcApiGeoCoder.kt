/*
 * Builds reverse-geocode requests and maps the JSON reply into AddressInfo. A blank key selects
 * the client endpoint with no key parameter; otherwise the keyed endpoint is used and the key is
 * appended. Parsing strips parenthesised text, and for a few countries it replaces the region name
 * with the part of its code after the dash.
 */
package com.selravo.core.location.geocoder

import android.net.Uri
import org.json.JSONObject
import java.util.Locale

// Reverse geocoder backed by the BigDataCloud API
class BdcApiGeoCoder(private val locale: Locale, private val key: String = "") : ApiGeoCoder() {

    companion object {

        // The system property app.geocode.url points both endpoints at another host (the stand-in
        // server of stubs/server).
        // used when no key is set
        private val FREE_ENDPOINT_URL =
            System.getProperty("app.geocode.url", "https://api.bigdatacloud.net/") + "data/reverse-geocode-client"

        private val ENDPOINT_URL = System.getProperty("app.geocode.url", "https://api-bdc.net/") + "data/reverse-geocode"

        private const val KEY_COUNTRY_CODE = "countryCode"
        private const val KEY_COUNTRY_NAME = "countryName"
        private const val KEY_PRINCIPAL_SUBDIVISION = "principalSubdivision"
        private const val KEY_PRINCIPAL_SUBDIVISION_CODE = "principalSubdivisionCode"
        private const val KEY_CITY = "city"

        /**
         * For these countries, the state is shown as the subdivision code suffix instead of the
         * subdivision name.
         */
        private val useStateCodeCountry = listOf("US", "CA", "AU", "BR", "IN")
        /**
         * The match is greedy from the first '(' to the last ')', so 'Name (A) B (C)' becomes
         * 'Name ' with the trailing space kept.
         */
        private val regex = "\\(.*\\)".toRegex()
    }

    override fun buildUrl(latitude: Double, longitude: Double): String {
        return if (key.isBlank()) {
            Uri.parse(FREE_ENDPOINT_URL)
                .buildUpon()
                .appendQueryParameter("latitude", latitude.toString())
                .appendQueryParameter("longitude", longitude.toString())
                .appendQueryParameter("localityLanguage", locale.language)
        } else {
            Uri.parse(ENDPOINT_URL)
                .buildUpon()
                .appendQueryParameter("latitude", latitude.toString())
                .appendQueryParameter("longitude", longitude.toString())
                .appendQueryParameter("localityLanguage", locale.language)
                .appendQueryParameter("key", key)
        }.toString()
    }

    override fun parseAddress(json: JSONObject): AddressInfo {
        val countryCode: String = json.optString(KEY_COUNTRY_CODE)
        val countryName: String = json.optString(KEY_COUNTRY_NAME).replace(regex, "")
        var state: String = json.optString(KEY_PRINCIPAL_SUBDIVISION)
            .replace(regex, "")
            .removeSuffix(" Sheng")
        // A missing code gives an empty string, and split then yields one empty element, so index
        // 0 always exists.
        val stateCode = json.optString(KEY_PRINCIPAL_SUBDIVISION_CODE).split("-")
        if (useStateCodeCountry.contains(countryCode)) {
            // For 'US-CA' the state becomes 'CA'; a code without a dash is used whole, and an
            // empty code empties the state.
            state = if (stateCode.size >= 2) stateCode[1] else stateCode[0]
        }
        val city: String = json.optString(KEY_CITY)
        // The coordinates and exceptionInfo keep their defaults here.
        return AddressInfo(countryName, countryCode, state, city)
    }
}
