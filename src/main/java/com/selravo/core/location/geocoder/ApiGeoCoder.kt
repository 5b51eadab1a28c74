/*
 * Handles the HTTP side of reverse geocoding: a subclass supplies the request URL and the JSON
 * parsing, and getFromLocation fetches the body, parses it and then always disconnects. The open
 * connection is kept in a field so that cancel can disconnect it.
 */
package com.selravo.core.location.geocoder

import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

abstract class ApiGeoCoder : IGeoCoder {

    @Throws(GeocoderException::class, IOException::class)
    override fun getFromLocation(latitude: Double, longitude: Double): AddressInfo {
        val url = URL(buildUrl(latitude, longitude))
        httpURLConnection = url.openConnection() as HttpURLConnection
        httpURLConnection!!.connectTimeout = 10000
        httpURLConnection!!.readTimeout = 10000

        // Stays empty when the request itself fails
        var responseBody = ""
        try {
            responseBody = httpURLConnection!!.inputStream.use {
                String(it.readBytes())
            }
            return parseAddress(JSONObject(responseBody))
        } catch (e: Exception) {
            Timber.e(e)
            throw GeocoderException(responseBody, e)
        } finally {
            // This runs on success and on failure alike, so the connection is always released and
            // the field reset to null.
            cancel()
        }
    }

    abstract fun buildUrl(latitude: Double, longitude: Double): String

    @Throws(JSONException::class)
    abstract fun parseAddress(json: JSONObject): AddressInfo

    private var httpURLConnection: HttpURLConnection? = null

    override fun cancel() {
        httpURLConnection?.disconnect()
        httpURLConnection = null
    }
}
