/*
 * Bundles an image Uri with a seconds value so it can pass between screens as a Parcelable.
 */
package com.selravo.business.chat.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ChatImageResult(
    val uri: Uri,
    val sec: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeInt(sec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatImageResult> {
        /**
         * Fields are read back in the order writeToParcel writes them, uri first and then sec, so
         * reordering either side breaks decoding.
         */
        override fun createFromParcel(parcel: Parcel): ChatImageResult {
            return ChatImageResult(
                parcel.readParcelable(ChatImageResult::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChatImageResult?> {
            return arrayOfNulls(size)
        }
    }

}
