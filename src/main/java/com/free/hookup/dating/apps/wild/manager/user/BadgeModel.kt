/*
 * Holds five new-activity counters that Gson fills from the snake_case JSON keys in the
 * annotations, with each count defaulting to 0 when its key is missing. The model is Parcelable:
 * writeToParcel writes the counts in constructor order, and Creator reads them back in the same
 * order to rebuild the object.
 */
package com.free.hookup.dating.apps.wild.manager.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BadgeModel(
    @SerializedName("new_viewed_me_cnt")
    var newViewedMeCnt: Int = 0,
    @SerializedName("new_match_cnt")
    var newMatchCnt: Int = 0,
    @SerializedName("new_liked_me_cnt")
    var newLikedMeCnt: Int = 0,
    @SerializedName("new_likenote_cnt")
    var newLikedNoteCnt: Int = 0,
    @SerializedName("all_liked_me_cnt")
    var allLikedMeCnt: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * All five values are Ints, so changing this order or the read order swaps counts without any
     * error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(newViewedMeCnt)
        dest.writeInt(newMatchCnt)
        dest.writeInt(newLikedMeCnt)
        dest.writeInt(newLikedNoteCnt)
        dest.writeInt(allLikedMeCnt)
    }

    class Creator : Parcelable.Creator<BadgeModel> {
        override fun createFromParcel(source: Parcel): BadgeModel {
            // The reads are positional: the first int becomes newViewedMeCnt and the last becomes
            // allLikedMeCnt.
            return BadgeModel(
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<BadgeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeModel> = Creator()
    }
}
