/*
 * An immutable location value made of coordinate strings and place names, with helpers for display
 * text and hand-written Parcelable support. Equality and hashing use only lat and lng, so two
 * instances with the same coordinates but different names are equal. The adapter relies on this
 * when it matches the selected row. The parcel holds the fields in one fixed order: lat, lng,
 * city, state, country.
 */
package com.selravo.business.account.fragment.select.model

import android.os.Parcel
import android.os.Parcelable

data class SelectLocationModel(
    val lat: String = "",
    val lng: String = "",
    val city: String = "",
    val state: String = "",
    val country: String = ""
) : Parcelable {

    /**
     * City takes precedence over state. The result is empty when both are blank, and country is
     * never used.
     */
    fun getTitle(): String {
        var location = ""
        if (state.isNotBlank()) {
            location = state
        }
        if (city.isNotBlank()) {
            location = city
        }
        return location
    }

    /**
     * Joins the non-blank parts from broadest to narrowest, so a blank part leaves no stray comma:
     * "US", "Texas", "Austin" gives "US, Texas, Austin", and all blank gives "".
     */
    fun getAddress(): String {
        val address = arrayListOf<String>()
        if (country.isNotBlank()) {
            address.add(country)
        }
        if (state.isNotBlank()) {
            address.add(state)
        }
        if (city.isNotBlank()) {
            address.add(city)
        }
        return address.joinToString(", ")
    }

    // Locations are considered equal by coordinates only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectLocationModel) return false

        if (lat != other.lat) return false
        if (lng != other.lng) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances always produce the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = lat.hashCode()
        result = 31 * result + lng.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectLocationModel(lat='$lat', lng='$lng', city='$city', state='$state', country='$country')"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
    }

    class Creator : Parcelable.Creator<SelectLocationModel> {
        /**
         * Reads the fields in the same order writeToParcel writes them. Each !! throws a
         * NullPointerException if a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): SelectLocationModel {
            return SelectLocationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SelectLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectLocationModel> = Creator()
    }
}
