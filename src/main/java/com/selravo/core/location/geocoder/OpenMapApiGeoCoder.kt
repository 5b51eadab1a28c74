/*
 * Reverse-geocodes through the OpenStreetMap Nominatim reverse endpoint. It gives ApiGeoCoder the
 * request URL from buildUrl and turns the JSON reply into AddressInfo in parseAddress.
 */
package com.selravo.core.location.geocoder

import android.net.Uri
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class OpenMapApiGeoCoder(
    private val locale: Locale
) : ApiGeoCoder() {
    companion object {
        private const val ENDPOINT_URL = "https://nominatim.openstreetmap.org/reverse"
        private const val PARAM_FORMAT = "jsonv2"
    }

    @Throws(JSONException::class)
    override fun parseAddress(json: JSONObject): AddressInfo {
        val result = AddressInfo()
        // A reply without an address object leaves the other fields empty and keeps the raw JSON
        // in exceptionInfo.
        if (json.has("address")) {
            val address = json.getJSONObject("address")

            // optString returns "" for missing keys, so every value below is non-null.
            var country = address.optString("country")
            var countryCode = address.optString("country_code").uppercase()
            val state = address.optString("state").trimAddress()
            val city = address.optString("city").trimAddress()
            val countyString = address.optString("county").trimAddress()
            var cityString = city
            var stateRegionString = state
            // City order is county, then city, then region. For example, county "Xihu District"
            // wins over city "Hangzhou" and becomes "Xihu".
            if (countyString.isNotBlank())
                cityString = countyString
            val regionString = address.optString("region")
            if (cityString.isBlank())
                cityString = regionString

            // For TW, the state becomes the city when non-blank, the code becomes CN, the original
            // country name becomes the state and the country becomes "China".
            if (countryCode == "TW") {
                if (state.isNotBlank())
                    cityString = state
                countryCode = "CN"
                stateRegionString = country
                country = "China"
            }
            result.countryName = country
            result.countryCode = countryCode
            result.state = stateRegionString
            // The city is left unset when it equals the state.
            if (stateRegionString != cityString)
                result.city = cityString
        } else {
            result.exceptionInfo = json.toString()
        }
        return result
    }

    override fun buildUrl(latitude: Double, longitude: Double): String {
        // accept-language takes only the language part of the locale, "en" for Locale.US, and
        // jsonv2 selects the reply format.
        val urlBuilder = Uri.parse(ENDPOINT_URL).buildUpon()
            .appendQueryParameter("lat", "$latitude")
            .appendQueryParameter("lon", "$longitude")
            .appendQueryParameter("accept-language", locale.language)
            .appendQueryParameter("format", PARAM_FORMAT)
            .toString()
        return urlBuilder
    }
}
