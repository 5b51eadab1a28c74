/*
 * Holds a phone number split into its country dialing code, kept without "+", and the local
 * digits, along with the country's ISO code and display symbol. It rebuilds the "+"-prefixed forms
 * on demand and travels between components as a Parcelable.
 */
package com.selravo.business.login.model

import android.os.Parcel
import android.os.Parcelable

/**
 * phoneNumber of the phone without a country code
 */
data class PhoneNumber constructor(
    var countryCode: String = "",
    var phoneNumber: String = "",
    var countryCodeIso: String = "",
    var countrySymbol: String = "",
):Parcelable {

    val countrySymbolCode: String
        get() = "+$countryCode"

    /**
     * For example, countryCode "1" and phoneNumber "5551234" give "+15551234".
     */
    val codeAndPhone : String
        get() = "+$countryCode$phoneNumber"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(phoneNumber)
        parcel.writeString(countryCodeIso)
        parcel.writeString(countrySymbol)
    }

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

}
