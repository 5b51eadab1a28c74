/*
 * Holds account settings that Gson fills from the JSON keys in the SerializedName annotations and
 * that Android can pass between components as a Parcelable. writeToParcel stores the fields in
 * constructor order, and the nested Creator reads them back in that same order, so both methods
 * and the constructor parameter list must stay aligned.
 */
package com.selravo.core.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SettingsModel(
    @SerializedName("viewed_me_notification")
    var viewedMeNotification: Int = 0,
    @SerializedName("hide_except_like")
    var hideExceptLike: Int = 0,
    @SerializedName("message_notification")
    var messageNotification: Int = 0,
    @SerializedName("liked_me_notification")
    var likedMeNotification: Int = 0,
    @SerializedName("show_distance")
    var showDistance: Int = 0,
    @SerializedName("email_notification")
    var emailNotification: Int = 0,
    @SerializedName("feed_notification")
    var feedNotification: Int = 0,
    @SerializedName("show_online_status")
    var showOnlineStatus: Int = 0,
    @SerializedName("hide_from_all")
    var hideFromAll: Int = 0,
    @SerializedName("agreed_p_p")
    var agreed: Int = 0,
    @SerializedName("spotify_status")
    var spotifyStatus: Int = 0,
    @SerializedName("feed_about_me")
    var feedAboutMe: Int = 0,
    @SerializedName("feed_private_photo")
    var feedPrivatePhoto: Int = 0,
    @SerializedName("feed_public_photo")
    var feedPublicPhoto: Int = 0,
    @SerializedName("disable_send_msg")
    var muteStatus: Int = 0,
    @SerializedName("disable_send_dt")
    var muteTime: String = "",
    @SerializedName("exact_age_search")
    var ageSearch: Int = 0,
    @SerializedName("exact_dist_search")
    var distanceSearch: Int = 0,
    @SerializedName("verify_method")
    var verifyMethod: Int = 0,
    @SerializedName("free_vip_days")
    var freeVIPDays: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a bare value with no key, so the Parcel is read back purely by
     * position; inserting, removing or reordering a write here without the same change in
     * createFromParcel shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewedMeNotification)
        parcel.writeInt(hideExceptLike)
        parcel.writeInt(messageNotification)
        parcel.writeInt(likedMeNotification)
        parcel.writeInt(showDistance)
        parcel.writeInt(emailNotification)
        parcel.writeInt(feedNotification)
        parcel.writeInt(showOnlineStatus)
        parcel.writeInt(hideFromAll)
        parcel.writeInt(agreed)
        parcel.writeInt(spotifyStatus)
        parcel.writeInt(feedAboutMe)
        parcel.writeInt(feedPrivatePhoto)
        parcel.writeInt(feedPublicPhoto)
        parcel.writeInt(muteStatus)
        // The only String field sits sixteenth in the sequence, so the reader must call readString
        // at exactly that slot.
        parcel.writeString(muteTime)
        parcel.writeInt(ageSearch)
        parcel.writeInt(distanceSearch)
        parcel.writeInt(verifyMethod)
        parcel.writeInt(freeVIPDays)
    }

    class Creator : Parcelable.Creator<SettingsModel> {

        override fun createFromParcel(parcel: Parcel): SettingsModel {
            // Arguments are positional, matching both the write order and the constructor
            // parameter order; the non-null assertion on readString throws if the Parcel holds
            // null at the String slot, which writeToParcel does not produce because muteTime is
            // non-null.
            return SettingsModel(
            parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SettingsModel?>
                = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the Java class, which is where the Android
         * framework looks for it when unparcelling.
         */
        @JvmField
        @Suppress("PropertyName")
        val CREATOR: Parcelable.Creator<SettingsModel> = Creator()
    }
}
