/*
 * Holds one user's profile as a Gson-mapped data class, where each SerializedName annotation binds
 * a property to its snake_case JSON key. Parcelize makes it Parcelable so it can travel in Android
 * bundles. It picks an avatar URL from the profile or public photos, and bases identity on four
 * fields only.
 */
package com.free.hookup.dating.apps.wild.business.profile.model

import android.os.Parcelable
import com.selravo.core.account.PhotoModel
import com.selravo.core.account.SettingsModel
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Gson can fill only the keys present and a no-argument
 * construction is possible.
 */
@Parcelize
data class UserProfile(
    @SerializedName("last_login")
    var lastLogin: String = "",
    @SerializedName("usr_id")
    var usrId: String = "",
    var username: String = "",
    var birthday: String = "",
    var gender: Int = 0,
    @SerializedName("about_me")
    var aboutMe: String = "",
    @SerializedName("match_gender")
    var matchGender: Int = 0,
    @SerializedName("sex_orient")
    var sexOrient: Int = 0,
    var country: String = "",
    var state: String = "",
    var city: String = "",
    var longitude: String = "",
    var latitude: String = "",
    var membership: Int = 0,
    @SerializedName("photo_verified_status")
    var photoVerifiedStatus: Int = 0,
    @SerializedName("email_verified")
    var emailVerified: Int = 0,
    @SerializedName("liked_me")
    var likedMe: Int = 0,
    @SerializedName("i_liked")
    var iLiked: Int = 0,
    var settings: SettingsModel? = null,
    @SerializedName("private_photos")
    var privatePhotos: List<PhotoModel>? = null,
    @SerializedName("public_photos")
    var publicPhotos: List<PhotoModel>? = null,
    @SerializedName("blocked_by_me")
    var blockedByMe: Int = 0,
    @SerializedName("create_dt")
    var createDt: String = "",
    var active: Int = 0,
    @SerializedName("match_max_age")
    var matchMaxAge: Int = 0,
    @SerializedName("match_min_age")
    var matchMinAge: Int = 0,
    var photo: PhotoModel? = null,
    @SerializedName("like_date")
    var likeDate: String? = null,
    @SerializedName("disliked_dt")
    var dislikedDt: String? = null,
    @SerializedName("blocked_dt")
    var blockedDt: String? = null,
    @SerializedName("has_viewed")
    var hasViewed: Int = 0,
    @SerializedName("height_feet")
    var heightFeet: Int = 0,
    @SerializedName("height_inches")
    var heightInches: Int = 0,
    var relationship: Int = 0,
    var ethnicity: Int = 0,
    var income: String = "",
    var tags: String = "",
    @SerializedName("body_type")
    var bodyType: Int = 0,
    var intention: Int = 0,
    var education: String = "",
    @SerializedName("like_note")
    var likeNote: String = "",
    @SerializedName("like_note_dt")
    var likeNoteDt: String = "",
    var spotify: String = "",
    var distance: Float = 0.0f,
    var age: Int = 0,
    @SerializedName("private_photos_cnt")
    var privatePhotosCount: Int = 0
) : Parcelable {

    /**
     * Uses the profile photo, falling back to the first public photo.
     */
    fun userAvatar(): String {
        // When photo is set, its icon is used, or its own photo string when the icon is empty. The
        // public photos are not consulted in that case, even if the result is empty.
        val avatarUrl = if (photo != null) {
            // Inside run the receiver is the PhotoModel, so icon and photo here are that model's
            // members.
            photo?.run { icon.ifEmpty { photo } }
        } else {
            (publicPhotos?.takeIf { it.isNotEmpty() })?.get(0)?.run { icon.ifEmpty { photo } }
        }
        // A null from either branch, such as no photo and an empty public list, becomes "".
        return avatarUrl.orEmpty()
    }

    // This replaces the data-class equals. Two profiles with the same usrId, username, birthday
    // and gender are equal even if likedMe, photos or any other field differ.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile) return false

        if (usrId != other.usrId) return false
        if (username != other.username) return false
        if (birthday != other.birthday) return false
        if (gender != other.gender) return false

        return true
    }

    // This hash mixes the same four fields that equals compares, using the usual multiply-by-31
    // chain with gender added as its raw Int, so equal profiles always hash alike.
    override fun hashCode(): Int {
        var result = usrId.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + birthday.hashCode()
        result = 31 * result + gender
        return result
    }
}
