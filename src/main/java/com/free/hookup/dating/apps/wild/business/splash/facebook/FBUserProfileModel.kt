/*
 * Holds a Facebook user profile filled by Gson, with first_name and verified mapped to username
 * and emailVerified, and turns it into a snake_case key map. It is Parcelable so it can be passed
 * between Android components, and the parcel constructor reads strings in the order writeToParcel
 * writes them.
 */
package com.free.hookup.dating.apps.wild.business.splash.facebook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FBUserProfileModel(
    @SerializedName(value = "first_name") var username: String = "",
    var email: String = "",
    var gender: String = "",
    var birthday: String = "",
    var photoUrl: String = "",
    var accessToken: String = "",
    @SerializedName(value = "verified") var emailVerified: String = ""
) : Parcelable {

    // 获取自定义性别：男 1，女 2，其他 0
    private fun getNewGender(): Int {
        return when (gender) {
            "male" -> 1
            "female" -> 2
            else -> 0
        }
    }

    /**
     * The gender string becomes 1, 2 or 0 through getNewGender: for example, "female" gives 2 and
     * an empty string gives 0. activate_account is always 0.
     */
    fun objToMap(): MutableMap<String, Any?> {

        return mutableMapOf(
            "username" to username,
            "email" to email,
            "gender" to getNewGender(),
            "birthday" to birthday,
            "photo_url" to photoUrl,
            "access_token" to accessToken,
            "email_verified" to emailVerified,
            "activate_account" to 0
        )
    }

    /**
     * The field order must match writeToParcel. A null string read fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(birthday)
        parcel.writeString(photoUrl)
        parcel.writeString(accessToken)
        parcel.writeString(emailVerified)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FBUserProfileModel> {
        override fun createFromParcel(parcel: Parcel): FBUserProfileModel {
            return FBUserProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<FBUserProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
