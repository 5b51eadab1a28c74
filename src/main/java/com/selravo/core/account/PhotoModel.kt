/*
 * Describes one photo, optionally with a video, that Gson reads and Android passes between
 * components as a Parcel; the write and read sides must keep the same field order, and a presence
 * flag comes before the video.
 */
package com.selravo.core.account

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
        var desc: String = "",
        var video: VideoModel? = null,
        var isMute: Boolean = true,
        var type: Int = 0
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoModel> = Creator()
    }

    class Creator : Parcelable.Creator<PhotoModel> {
        override fun createFromParcel(parcel: Parcel) = PhotoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else VideoModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<PhotoModel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(photoId)
        dest.writeString(py)
        dest.writeString(px)
        dest.writeString(photo)
        dest.writeString(desc)
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video?.writeToParcel(dest, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false.
        dest.writeInt(if (isMute) 1 else 0)
        dest.writeInt(type)
    }

    /**
     * Falls back to icon when photo is blank, so a photo of "  " yields icon; smallPicture does
     * the same the other way round.
     */
    val bigPicture: String
        get() = if (photo.isBlank()) icon else photo

    val smallPicture: String
        get() = if (icon.isBlank()) photo else icon

    val videoUrl: String
        get() = video?.video ?: ""

}
