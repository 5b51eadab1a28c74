/*
 * Holds a video string and its id, filled by Gson (videoId from the video_id key) and passed
 * between Android components as a Parcelable that writes and reads both strings in the same order.
 */
package com.selravo.core.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoModel(
    var video: String = "",
    @SerializedName("video_id")
    var videoId : String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(video)
        parcel.writeString(videoId)
    }

    class Creator : Parcelable.Creator<VideoModel> {

        /**
         * readString is asserted non-null, which holds because both fields are non-null Strings
         * and writeToParcel never writes null.
         */
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoModel?>
                = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("PropertyName")
        val CREATOR: Parcelable.Creator<VideoModel> = Creator()
    }
}
