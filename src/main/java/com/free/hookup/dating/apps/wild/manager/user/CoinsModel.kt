/*
 * Carries three coin figures parsed by Gson from their annotated JSON keys. It parcels them as
 * three ints, and Creator reads them back in the same order.
 */
package com.free.hookup.dating.apps.wild.manager.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CoinsModel(
    @SerializedName("coins_type")
    var coinsType: Int = 0,
    @SerializedName("coins_count")
    var coinsCount: Int = 0,
    @SerializedName("all_coins")
    var allCoins: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinsType)
        parcel.writeInt(coinsCount)
        parcel.writeInt(allCoins)
    }

    class Creator : Parcelable.Creator<CoinsModel> {
        /**
         * The reads go in write order: coinsType, then coinsCount, then allCoins.
         */
        override fun createFromParcel(parcel: Parcel): CoinsModel = CoinsModel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<CoinsModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinsModel> = Creator()
    }
}
