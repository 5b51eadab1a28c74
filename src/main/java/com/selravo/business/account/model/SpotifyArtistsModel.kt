/*
 * Holds one artist entry, whose id is parsed from the JSON key uri, and lets it cross Android
 * components as a Parcelable. The int hide is the stored flag. isShow reads and writes it as a
 * Boolean, and the parcel carries only hide.
 */
package com.selravo.business.account.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selravo.common.ext.toInt

data class SpotifyArtistsModel(
    @SerializedName("uri")
    val id: String = "",
    val image: String = "",
    val name: String = "",
    //是否隐藏
    var hide: Int = 0
) : Parcelable {
    var isShow: Boolean
        get() = hide == 0
        set(value) {
            // The getter counts only 0 as shown, so any hide value other than 0 reads as hidden.
            hide = (!value).toInt()
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpotifyArtistsModel> {
            // Reads in the order writeToParcel writes: id, image, name, then hide. Both sides must
            // change together.
            override fun createFromParcel(parcel: Parcel): SpotifyArtistsModel {
                return SpotifyArtistsModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SpotifyArtistsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeInt(hide)
    }
}
