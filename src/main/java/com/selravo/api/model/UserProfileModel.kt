/*
 * Holds one user's profile as read from JSON through Gson, moves it between Android components as
 * a Parcelable, and derives display values such as avatar URLs, age text and match state from its
 * fields. Identity is the userId alone, so equals and hashCode ignore every other field. Several
 * checks compare userId with AccountStore.userId to tell the signed-in user's own profile apart,
 * and myProfile builds such a profile from AccountStore. writeToParcel and CREATOR must write and
 * read the same fields in the same order, which is also the constructor's parameter order.
 */
package com.selravo.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.selravo.api.enums.TrueOrFalse
import com.selravo.core.account.AccountStore
import com.selravo.core.account.LikeNoteModel
import com.selravo.core.account.PhotoModel
import com.selravo.core.account.SettingsModel
import java.util.Date
import org.json.JSONObject

data class UserProfileModel(
        @SerializedName("user_id")
        var userId: String = "",

        @SerializedName("session_id")
        var sessionId: String = "",

        var username: String = "",

        var birthday: String = "",

        var gender: Int = 0,

        @SerializedName("about_me")
        var aboutMe: String = "",

        @SerializedName("match_gender")
        var matchGender: Int = 0,

        @SerializedName("sex_orient")
        var sexOrient: Int = 0,

        @SerializedName("last_login")
        var lastLogin: String = "",

        @SerializedName("last_online")
        var lastOnline: Float = 0f,

        var email: String = "",

        var country: String = "",

        var state: String = "",

        var city: String = "",

        var longitude: String = "",

        var latitude: String = "",

        var membership: Int = 0,

        @SerializedName("photo_verified_status")
        var photoVerifiedStatus : Int = 0,

        @SerializedName("email_verified")
        var emailVerified : Int = 0,

        @SerializedName("liked_me")
        var likedMe : Int = 0,

        @SerializedName("i_liked")
        var iLiked: Int = 0,

        var settings: SettingsModel? = null,

        @SerializedName("private_photos")
        var privatePhotos : MutableList<PhotoModel>? = null,

        @SerializedName("public_photos")
        var publicPhotos : MutableList<PhotoModel>? = null,

        @SerializedName("blocked_by_me")
        var blockedByMe : Int = 0,

        var active: Int = 0,

        @SerializedName("match_max_age")
        var matchMaxAge: Int = 0,

        @SerializedName("match_min_age")
        var matchMinAge: Int = 0,

        var photo: PhotoModel? = null,

        @SerializedName("create_dt")
        var createDt: Date? = null,

        @SerializedName("like_date")
        var likeDate: Date? = null,

        @SerializedName("disliked_dt")
        var dislikedDt: Date? = null,

        @SerializedName("blocked_dt")
        var blockedDt: Date? = null,

        @SerializedName("has_viewed")
        var hasViewed: Int = 0,

        @SerializedName("height_feet")
        var heightFeet: Int = 0,

        @SerializedName("height_inches")
        var heightInches: Int = 0,

        var relationship: Int = 0,

        var ethnicity: Int = 0,

        @SerializedName("career_field")
        var careerField: Int = 0,

        @SerializedName("career_role")
        var careerRole: String = "",

        var income: Int = 0,

        var tags: Long = 0L,

        var tags2: Long = 0L,

        @SerializedName("body_type")
        var bodyType: Int = 0,

        var intention: Int = 0,

        var education: Int = 0,

        @SerializedName("like_comment")
        var likeNote: LikeNoteModel? = null,

        var spotify: String = "",

        var distance: Float = 0f,

        var age : Int = 0,

        @SerializedName("private_photos_cnt")
        var privatePhotosCount: Int = 0,

        var shareProfileUrl: String = "",

        var online: Int = 1
) : Parcelable {

    // True only when both like counters are positive, for example iLiked 1 and likedMe 3; a 0 on
    // either side gives false.
    fun isMatched(): Boolean{
        return iLiked > 0 && likedMe > 0
    }

    // True only when likeNote's fromMe equals TrueOrFalse.False.type and the two users are not
    // matched; once a match exists, this flag never allows viewing the note.
    val canViewNote: Boolean
        get() {
            return likeNote?.fromMe == TrueOrFalse.False.type && !this.isMatched()
        }

    // Allows a note only on another user's profile, before a match, and when no note text is
    // present: a null likeNote passes, and so does one whose note is null, empty or only
    // whitespace.
    val canSendNote: Boolean
        get() {
            return this.userId != AccountStore.userId && !this.isMatched() && (likeNote == null || likeNote?.note.isNullOrBlank())
        }

    // Returns the distance truncated toward zero when the user's settings have showDistance set to
    // 1, so 12.7 becomes 12; a missing settings object or any other value gives -1.
    val showDistance: Int
        get() {
            return if (settings?.showDistance == 1) distance.toInt() else -1
        }

    // Zero or negative ages, including the default 0 when the field was absent, become an empty
    // string rather than "0".
    val ageString: String
        get() {
            return if (age <= 0) "" else age.toString()
        }

    // Looks up the first Mustache.Gender entry whose value equals the numeric gender and takes its
    // text; an unknown code yields an empty string.
    val genderString: String
        get() {
            val gender = Mustache.Gender.find { it.value == this.gender }?.text ?: ""
            return gender
        }

    // Uses the same comparison as the first condition of canSendNote, so its result follows
    // whatever AccountStore.userId holds at call time.
    fun isOwner() : Boolean{
        return this.userId == AccountStore.userId
    }

    // Prefers the dedicated photo, then the first public photo, then an empty string; each step is
    // used only when the step before it yields null, so an empty public list also falls through to
    // the empty string.
    val userBigAvatar : String
        get() {
            return this.photo?.bigPicture ?: this.publicPhotos?.getOrNull(0)?.bigPicture ?: ""
        }

    // Applies the same fallback chain as userBigAvatar to smallPicture.
    val userSmallAvatar : String
        get() {
            return this.photo?.smallPicture ?: this.publicPhotos?.getOrNull(0)?.smallPicture ?: ""
        }

    // Produces a reduced profile with the avatar URLs nested under a photo object, as icon for the
    // small one and photo for the big one; both fall back to an empty string, so these keys are
    // always present.
    fun toUserJSONObject() : JSONObject{
        val obj = JSONObject()
        obj.put("user_id", userId)

        val photoObj = JSONObject()
        photoObj.put("icon", this.userSmallAvatar)
        photoObj.put("photo", this.userBigAvatar)
        obj.put("photo", photoObj)

        obj.put("username", username)
        obj.put("gender", gender)
        obj.put("photo_verified_status", photoVerifiedStatus)
        obj.put("birthday", birthday)
        obj.put("age", age)
        obj.put("has_viewed", hasViewed)
        return obj
    }

    // Profiles are the same user when their ids match
    override fun equals(other: Any?): Boolean {
        // Checks identity before the type check. Any other UserProfileModel with the same userId
        // counts as equal, even if every other field differs.
        if (this === other) return true
        if (other !is UserProfileModel) return false
        return userId == other.userId
    }

    // Hashes only userId to stay consistent with equals, so sets and maps keep one entry per user;
    // changing userId on an object already stored in a hashed collection leaves it under the old
    // hash.
    override fun hashCode(): Int {
        return userId.hashCode()
    }

    companion object {
        /**
         * Builds the signed-in user's profile from AccountStore values. Fields not copied here,
         * such as sessionId, email, photo and distance, keep their constructor defaults, so
         * userBigAvatar on the result falls back to the first public photo.
         */
        fun myProfile() : UserProfileModel {
            return UserProfileModel().apply {
                userId = AccountStore.userId
                username = AccountStore.username
                gender = AccountStore.gender
                aboutMe = AccountStore.aboutMe
                privatePhotos = AccountStore.privatePhotos
                publicPhotos = AccountStore.publicPhotos
                careerField = AccountStore.careerField
                careerRole = AccountStore.careerRole
                age = AccountStore.age
                birthday = AccountStore.birthday
                education = AccountStore.education
                relationship = AccountStore.relationship
                heightFeet = AccountStore.heightFeet
                heightInches = AccountStore.heightInches
                bodyType = AccountStore.bodyType
                ethnicity = AccountStore.ethnicity
                membership = AccountStore.membership
                income = AccountStore.income
                photoVerifiedStatus = AccountStore.photoVerifiedStatus
                sexOrient = AccountStore.sexOrient
                spotify = AccountStore.spotify
                emailVerified = AccountStore.emailVerified
                intention = AccountStore.intention
                tags = AccountStore.tags
                tags2 = AccountStore.tags2
                settings = AccountStore.setting
                city = AccountStore.city
                state = AccountStore.state
                country = AccountStore.country
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileModel> = object : Parcelable.Creator<UserProfileModel> {
            override fun createFromParcel(source: Parcel): UserProfileModel {
                // Kotlin evaluates arguments left to right, so each read here consumes the next
                // value that writeToParcel wrote. Nullable parcelables and Dates come back as null
                // when null was written, while the non-null string reads expect a string to have
                // been written for each.
                return UserProfileModel(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readFloat(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readParcelable<SettingsModel>(UserProfileModel::class.java.getClassLoader()),
                        // Lists are written as a presence flag, a size and one parcelable per item
                        if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readParcelable<PhotoModel>(UserProfileModel::class.java.classLoader) } as MutableList<PhotoModel>,
                        if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readParcelable<PhotoModel>(UserProfileModel::class.java.classLoader) } as MutableList<PhotoModel>,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readParcelable<PhotoModel>(UserProfileModel::class.java.getClassLoader()),
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?,
                        source.readSerializable() as Date?,
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readLong(),
                        source.readLong(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readParcelable<LikeNoteModel>(UserProfileModel::class.java.classLoader),
                        source.readString()!!,
                        source.readFloat(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt()
                )
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<UserProfileModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order to match createFromParcel; every change here needs the
    // same change at the same position in the reader.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(sessionId)
        dest.writeString(username)
        dest.writeString(this.birthday)
        dest.writeInt(this.gender)
        dest.writeString(this.aboutMe)
        dest.writeInt(this.matchGender)
        dest.writeInt(this.sexOrient)
        dest.writeString(this.lastLogin)
        dest.writeFloat(this.lastOnline)
        dest.writeString(this.email)
        dest.writeString(this.country)
        dest.writeString(this.state)
        dest.writeString(this.city)

        dest.writeString(this.longitude)
        dest.writeString(this.latitude)

        dest.writeInt(this.membership)
        dest.writeInt(this.photoVerifiedStatus)
        dest.writeInt(this.emailVerified)
        dest.writeInt(this.likedMe)
        dest.writeInt(this.iLiked)
        // writeParcelable records null as well, so a missing settings object reads back as null.
        dest.writeParcelable(this.settings, flags)
        // Writes 0 for a null list, otherwise 1, then the size, then each photo, so an empty list
        // comes back as an empty list rather than null: flag 1, size 0, no items.
        if (this.privatePhotos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(privatePhotos!!.size)
            privatePhotos!!.forEach { dest.writeParcelable(it, flags) }
        }

        // Uses the same flag, size and items layout as the private list, read by the second list
        // expression in createFromParcel.
        if (this.publicPhotos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(publicPhotos!!.size)
            publicPhotos!!.forEach { dest.writeParcelable(it, flags) }
        }

        dest.writeInt(this.blockedByMe)
        dest.writeInt(this.active)
        dest.writeInt(this.matchMaxAge)
        dest.writeInt(this.matchMinAge)
        dest.writeParcelable(this.photo, flags)
        // Dates go through Java serialization, which also accepts null and restores it as null.
        dest.writeSerializable(this.createDt)
        dest.writeSerializable(this.likeDate)
        dest.writeSerializable(this.dislikedDt)
        dest.writeSerializable(this.blockedDt)
        dest.writeInt(this.hasViewed)
        dest.writeInt(this.heightFeet)
        dest.writeInt(this.heightInches)
        dest.writeInt(this.relationship)
        dest.writeInt(this.ethnicity)
        dest.writeInt(this.careerField)
        dest.writeString(this.careerRole)
        dest.writeInt(this.income)
        dest.writeLong(this.tags)
        dest.writeLong(this.tags2)
        dest.writeInt(this.bodyType)
        dest.writeInt(this.intention)
        dest.writeInt(this.education)
        dest.writeParcelable(this.likeNote, flags)
        dest.writeString(this.spotify)
        dest.writeFloat(this.distance)
        dest.writeInt(this.age)
        dest.writeInt(this.privatePhotosCount)
        dest.writeString(this.shareProfileUrl)
        dest.writeInt(this.online)
    }
}
