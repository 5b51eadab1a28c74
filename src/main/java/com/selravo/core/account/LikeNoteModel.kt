/*
 * Carries one note record that Gson fills from snake_case JSON keys and that Android can pass
 * between components as a Parcel.
 */
package com.selravo.core.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LikeNoteModel(
    val note: String = "",
    @SerializedName("note_type")
    val noteType: Int = 0,
    @SerializedName("note_dt")
    val noteDate: Date = Date(),
    @SerializedName("from_me")
    val fromMe: Int = 0,
    @SerializedName("about_me")
    val aboutMe: String? = null,
    @SerializedName("photo")
    val photo: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeNoteModel> = Creator()
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the reader in createFromParcel exactly, because a Parcel is read
     * back by position; the Date is written through Java serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(note)
        dest.writeInt(noteType)
        dest.writeSerializable(noteDate)
        dest.writeInt(fromMe)
        dest.writeString(aboutMe)
        dest.writeString(photo)
    }

    class Creator : Parcelable.Creator<LikeNoteModel> {
        override fun createFromParcel(source: Parcel): LikeNoteModel {
            // The !! relies on note having been written non-null, which holds because the field is
            // a non-null String; aboutMe and photo may come back null.
            return LikeNoteModel(source.readString()!!, source.readInt(), source.readSerializable() as Date,
                source.readInt(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<LikeNoteModel?> = arrayOfNulls(size)

    }
}
