/*
 * Describes the screens that prompt a user to fill in profile data. Each entry pairs a title and
 * icon resource, an optional hint, the key used when the value is uploaded, and a starting value.
 * Both factories read the current profile from AccountStore. provideFillPageInfo builds one entry
 * for a given key. provideFillPageInfoList inspects the stored profile and returns only the
 * entries still to fill, in a fixed order. The two factories repeat the same resource pairs, so an
 * entry changed in one should be kept in step with the other.
 */
package com.selravo.business.account.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selravo.R
import com.selravo.core.account.AccountStore

data class FillPageInfo(
    @StringRes
    val title: Int,
    @DrawableRes
    val icon: Int,
    @StringRes
    val hint: Int = 0,
    val uploadKey: String,
    var uploadValue: Any? = null
) {
    companion object {
        /**
         * Maps an upload key to its entry, and the keys match the uploadKey each entry carries.
         * Any other string, including one that differs only in case, throws RuntimeException with
         * the key in the message.
         */
        fun provideFillPageInfo(key: String): FillPageInfo {
            // with(AccountStore) makes username and gender below read the stored profile at call
            // time, so the prefilled value reflects the store at the moment of the call.
            return with(AccountStore) {
                when (key) {
                    "username" -> FillPageInfo(
                        R.string.user_fill_name_title,
                        R.drawable.user_icon_name,
                        R.string.user_first_name,
                        "username",
                        username
                    )
                    "match_gender" -> FillPageInfo(
                        R.string.user_interested_in,
                        R.drawable.user_icon_interested_in,
                        uploadKey = "match_gender"
                    )
                    "gender" -> FillPageInfo(
                        R.string.user_fill_gender_title,
                        R.drawable.user_icon_gender,
                        uploadKey = "gender",
                        uploadValue = gender
                    )
                    "birthday" -> FillPageInfo(
                        R.string.user_fill_birthday_title,
                        R.drawable.user_icon_birthday,
                        uploadKey = "birthday"
                    )
                    "occupation" -> FillPageInfo(
                        R.string.user_occupation_title,
                        R.drawable.profile_occupation_icon,
                        uploadKey = "occupation"
                    )
                    "tags" -> FillPageInfo(
                        R.string.user_interests_title,
                        R.drawable.user_icon_interests,
                        uploadKey = "tags"
                    )
                    "intention" -> FillPageInfo(
                        R.string.user_intention_title,
                        R.drawable.user_icon_intention,
                        uploadKey = "intention"
                    )
                    "ethnicity" -> FillPageInfo(
                        R.string.user_ethnicity_title,
                        R.drawable.user_icon_ethnicity,
                        uploadKey = "ethnicity"
                    )
                    "height" -> FillPageInfo(
                        R.string.user_height_title,
                        R.drawable.user_icon_height,
                        uploadKey = "height"
                    )
                    "body_type" -> FillPageInfo(
                        R.string.user_body_type_title,
                        R.drawable.user_icon_body_type,
                        uploadKey = "body_type"
                    )
                    "new_email" -> FillPageInfo(
                        R.string.user_email_address_title,
                        R.drawable.user_icon_email,
                        R.string.user_enter_your_email,
                        "new_email"
                    )
                    "photo" -> FillPageInfo(
                        R.string.user_edit_photo_title,
                        R.drawable.user_icon_photo,
                        uploadKey = "photo"
                    )
                    "about_me" -> FillPageInfo(
                        R.string.user_about_me,
                        R.drawable.user_icon_about_me,
                        uploadKey = "about_me"
                    )
                    else -> {
                        throw RuntimeException("not supported key $key")
                    }
                }
            }
        }

        /**
         * 判断要不要引导用户填写某些信息
         */
        fun provideFillPageInfoList(): List<FillPageInfo> {
            // Each check below adds at most one entry, so the list order is fixed: username,
            // gender, birthday, occupation, match_gender, intention, body_type, ethnicity, height,
            // tags, about_me, new_email, photo.
            return with(AccountStore) {
                val list = mutableListOf<FillPageInfo>()
                // 强制补填标识：未设置 matchGender 时列出全部项
                val errorFlag = matchGender == 0
                // isBlank treats a whitespace-only username as missing, and aboutMe below is
                // checked the same way.
                if (errorFlag || username.isBlank()) {
                    list.add(
                        FillPageInfo(
                            R.string.user_fill_name_title,
                            R.drawable.user_icon_name,
                            R.string.user_first_name,
                            "username",
                            username
                        )
                    )
                }
                // gender 0 counts as unset, and the entry carries the current gender as its
                // starting value.
                if (errorFlag || gender == 0) {
                    list.add(
                        FillPageInfo(
                            R.string.user_fill_gender_title,
                            R.drawable.user_icon_gender,
                            uploadKey = "gender",
                            uploadValue = gender
                        )
                    )
                }
                // Birthday, occupation and match_gender have no per-field check. They appear only
                // when errorFlag is set, that is when matchGender is 0.
                if (errorFlag) {
                    list.add(
                        FillPageInfo(
                            R.string.user_fill_birthday_title,
                            R.drawable.user_icon_birthday,
                            uploadKey = "birthday"
                        )
                    )
                    list.add(
                        FillPageInfo(
                            R.string.user_occupation_title,
                            R.drawable.profile_occupation_icon,
                            uploadKey = "occupation"
                        )
                    )
                    list.add(
                        FillPageInfo(
                            R.string.user_interested_in,
                            R.drawable.user_icon_interested_in,
                            uploadKey = "match_gender"
                        )
                    )
                }
                if (errorFlag || intention == 0) {
                    list.add(
                        FillPageInfo(
                            R.string.user_intention_title,
                            R.drawable.user_icon_intention,
                            uploadKey = "intention"
                        )
                    )
                }
                if (errorFlag || bodyType == 0) {
                    list.add(
                        FillPageInfo(
                            R.string.user_body_type_title,
                            R.drawable.user_icon_body_type,
                            uploadKey = "body_type"
                        )
                    )
                }
                if (errorFlag || ethnicity == 0) {
                    list.add(
                        FillPageInfo(
                            R.string.user_ethnicity_title,
                            R.drawable.user_icon_ethnicity,
                            uploadKey = "ethnicity"
                        )
                    )
                }
                // Height counts as missing when heightFeet alone is 0; no other height field is
                // consulted.
                if (errorFlag || heightFeet == 0) {
                    list.add(
                        FillPageInfo(
                            R.string.user_height_title,
                            R.drawable.user_icon_height,
                            uploadKey = "height"
                        )
                    )
                }
                // tags is a Long, so it is compared against 0L, and any nonzero value counts as
                // filled.
                if (errorFlag || tags == 0L) {
                    list.add(
                        FillPageInfo(
                            R.string.user_interests_title,
                            R.drawable.user_icon_interests,
                            uploadKey = "tags"
                        )
                    )
                }
                if (errorFlag || aboutMe.isBlank()) {
                    list.add(
                        FillPageInfo(
                            R.string.user_about_me,
                            R.drawable.user_icon_about_me,
                            uploadKey = "about_me"
                        )
                    )
                }
                // Unlike the other checks, this one uses &&. The email entry is added only when
                // matchGender is 0 and email is blank, never on a blank email alone.
                if (errorFlag && email.isBlank()) {
                    list.add(
                        FillPageInfo(
                            R.string.user_email_address_title,
                            R.drawable.user_icon_email,
                            R.string.user_enter_your_email,
                            "new_email"
                        )
                    )
                }
                // The photo entry here uses user_edit_upload_photo_title, while
                // provideFillPageInfo builds the photo entry with user_edit_photo_title.
                if (errorFlag || publicPhotos.isEmpty()) {
                    list.add(
                        FillPageInfo(
                            R.string.user_edit_upload_photo_title,
                            R.drawable.user_icon_photo,
                            uploadKey = "photo"
                        )
                    )
                }
                // Example: matchGender 1, username "Ann", gender 0, intention 2, bodyType 0,
                // ethnicity 3, heightFeet 5, tags 0L, a blank aboutMe and no public photos yield
                // gender, body_type, tags, about_me, photo. A fully filled profile with
                // matchGender set yields an empty list.
                list
            }
        }

    }
}
