/*
 * Contract for a reverse geocoder that returns AddressInfo and can be cancelled.
 */
package com.selravo.core.location.geocoder

import java.io.IOException

interface IGeoCoder {
    @Throws(GeocoderException::class, IOException::class)
    fun getFromLocation(latitude: Double, longitude: Double): AddressInfo
    fun cancel()
}
