/*
 * Describes one photo entry parsed by Gson, where the photo property accepts either the "photo" or
 * the "picture" JSON key. It parcels all six strings in declaration order, and Creator restores
 * them in that order. getProfilePhoto picks which image to show.
 */
package com.free.hookup.dating.apps.wild.manager.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhotoModel(
    var icon: String = "",
    @SerializedName("photo_id")
    var photoId: String = "",
    var py: String = "",
    var px: String = "",
    @SerializedName(value = "photo", alternate = ["picture"])
    var photo: String = "",
    var desc: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(photoId)
        parcel.writeString(py)
        parcel.writeString(px)
        parcel.writeString(photo)
        parcel.writeString(desc)
    }

    /**
     * icon wins over photo. For example, icon "" and photo "a.jpg" gives "a.jpg", and when both
     * are empty the result is "".
     */
    fun getProfilePhoto(): String {
        return when {
            icon.isNotEmpty() -> icon
            photo.isNotEmpty() -> photo
            else -> ""
        }
    }

    class Creator : Parcelable.Creator<PhotoModel> {
        override fun createFromParcel(parcel: Parcel): PhotoModel {
            // Each !! throws if the string read at that position is null; the reads follow write
            // order, from icon through desc.
            return PhotoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PhotoModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoModel> = Creator()
    }
}
