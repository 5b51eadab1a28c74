/*
 * Turns a latitude and longitude into an AddressInfo by asking BdcApiGeoCoder first and falling
 * back to the Android system geocoder only when that call throws. Each failure's stack trace is
 * collected in order and, unless the method throws, ends up in the result's exceptionInfo.
 * Coordinates outside range, or exactly 0.0, are rejected before any lookup.
 */
package com.selravo.core.location.geocoder

import android.content.Context
import java.util.Locale

/**
 * 根据地理坐标（经纬度）查询地理位置信息
 */
class Geocoder(context: Context) {

    /**
     * Built with Locale.US on first use only, which happens only on the fallback path.
     */
    private val geocoder by lazy {
        android.location.Geocoder(context, Locale.US)
    }

    /**
     * Also created by cancel() if cancel is called before any lookup.
     */
    private val bdcGeocoder by lazy {
        BdcApiGeoCoder(Locale.US)
    }

    /**
     * @throws GeocoderException
     *
     * @param latitude 纬度
     * @param longitude 经度
     */
    @Throws(GeocoderException::class)
    fun getFromLocation(
        latitude: Double,
        longitude: Double,
    ): AddressInfo {
        if (latitude < -90 || latitude > 90 || latitude == 0.0
            || longitude < -180 || longitude > 180 || longitude == 0.0
        ) throw GeocoderException("LatLng is valid (lat = $latitude, lng = $longitude)")

        val exceptions: MutableList<String> = mutableListOf()
        val defaulValue = AddressInfo()
        var result = defaulValue
        // A thrown failure goes to onFailure; otherwise the returned object becomes the result.
        runCatching {
            val values = bdcGeocoder.getFromLocation(latitude = latitude, longitude = longitude)
            values
        }.onFailure {
            exceptions.add(it.stackTraceToString())
            //Android OS 自带Geocoder
            if (android.location.Geocoder.isPresent()) {
                result = runCatching {
                    // Asks for up to 10 candidates. A null list, no candidate with a locality, or
                    // an exception all leave the empty default.
                    val fromLocation = geocoder.getFromLocation(
                        latitude,
                        longitude,
                        10
                    )
                    //从OS Geocode结果信息中，选取最后一个有city信息的（locality）
                    fromLocation?.lastOrNull {
                        !it.locality.isNullOrBlank()
                    }?.mapToAddressInfo()
                }.onFailure {
                    exceptions.add(it.stackTraceToString())
                }
                    .getOrNull()
                    ?: defaulValue
            } else
                exceptions.add("Geocoder.isPresent() => False")
        }.onSuccess {
            result = it
        }
        // Set on whichever object is returned, including the empty default, so callers always get
        // the queried coordinates back.
        result.latitude = latitude
        result.longitude = longitude

        // A result whose isValid is true, together with any recorded failure, is raised instead of
        // returned.
        if (result.isValid && exceptions.isNotEmpty())
            throw GeocoderException(exceptions.joinToString("\n-----------------\n"))

        if (result.exceptionInfo.isNullOrBlank().not())
            exceptions.add(result.exceptionInfo!!)
        // With nothing collected this becomes an empty string.
        result.exceptionInfo = exceptions.joinToString("\n-----------------\n")
        return result
    }

    fun cancel() {
        bdcGeocoder.cancel()
    }
}
