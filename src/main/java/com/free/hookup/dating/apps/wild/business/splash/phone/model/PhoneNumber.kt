/*
 * Holds a phone number split into dialing code, local number, ISO code and symbol, and parcels it
 * by hand. writeToParcel writes the four fields in constructor order, and createFromParcel reads
 * them back in that same order, so adding or reordering a field means changing both.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var countryCodeIso: String? = null,
    var countrySymbol: String? = null,
) : Parcelable {

    /**
     * A null part is joined as the text "null".
     */
    fun getCodePhoneNumber() = countryCode + phoneNumber

    /**
     * True only when all three are null or empty; countrySymbol is not checked.
     */
    fun isNullOrEmpty() =
        countryCode.isNullOrEmpty() && phoneNumber.isNullOrEmpty() && countryCodeIso.isNullOrEmpty()

    companion object CREATOR : Parcelable.Creator<PhoneNumber> {
        override fun createFromParcel(parcel: Parcel): PhoneNumber {
            return PhoneNumber(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PhoneNumber?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(countryCode)
            writeString(phoneNumber)
            writeString(countryCodeIso)
            writeString(countrySymbol)
        }
    }


}
