/*
 * Holds one reverse-geocoded place as parcelable data. Every field defaults to empty or zero, and
 * toString leaves out the coordinates and exceptionInfo.
 */
package com.selravo.core.location.geocoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfo(
    var countryName: String = "",
    var countryCode: String = "",
    var state: String = "",
    var city: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var exceptionInfo: String = ""
) : Parcelable {

    val isValid: Boolean
        get() = countryName.isBlank()

    override fun toString(): String {
        return "AddressInfo(countryName='$countryName', countryCode='$countryCode', state='$state', city='$city')"
    }
}
