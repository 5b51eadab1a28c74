/*
 * Names the keys of account profile fields and copies a key-to-value map of those fields into
 * AccountStore. Callers build the map with these constants, and updateByMap writes each recognised
 * entry into the matching store property. It skips EMAIL, PHOTO, HEIGHT, OCCUPATION, REFERRED_CODE
 * and SEND_EMAIL, so those keys never reach the store.
 */
package com.selravo.business.account.model

import com.selravo.core.account.AccountStore

object AccountFillField {
    const val EMAIL = "new_email"
    const val NAME = "username"
    const val GENDER = "gender"
    const val PHOTO = "photo"
    const val BIRTHDAY = "birthday"
    const val ETHNICITY = "ethnicity"
    const val HEIGHT = "height"
    const val HEIGHT_INCHES = "height_inches"
    const val HEIGHT_FEET = "height_feet"
    const val OCCUPATION = "occupation"
    const val INTENTION = "intention"
    const val EDUCATION = "education"
    const val INCOME = "income"
    const val RELATIONSHIP = "relationship"
    const val BODY_TYPE = "body_type"
    const val ABOUT_ME = "about_me"
    const val MATCH_GENDER = "match_gender"
    const val REFERRED_CODE = "referred_code"
    const val SEND_EMAIL = "send_email"
    const val TAGS = "tags"

    /**
     * Entries are applied in map iteration order, and unknown keys are skipped. Numeric fields go
     * through toString().toInt(), so the value must print as a plain integer. For example, 2 or
     * "2" gives 2, while 2.0 prints "2.0" and throws NumberFormatException, which stops the loop
     * and leaves earlier entries already written.
     */
    fun updateByMap(params: Map<String, Any>) {
        params.forEach { (key, value) ->
            when (key) {
                NAME -> AccountStore.username = value.toString()
                GENDER -> AccountStore.gender = value.toString().toInt()
                BIRTHDAY -> AccountStore.birthday = value.toString()
                ETHNICITY -> AccountStore.ethnicity = value.toString().toInt()
                HEIGHT_FEET -> {
                    AccountStore.heightFeet = value.toString().toInt()
                }
                HEIGHT_INCHES -> {
                    AccountStore.heightInches = value.toString().toInt()
                }
                INTENTION -> AccountStore.intention = value.toString().toInt()
                EDUCATION -> AccountStore.education = value.toString().toInt()
                INCOME -> AccountStore.income = value.toString().toInt()
                RELATIONSHIP -> AccountStore.relationship = value.toString().toInt()
                BODY_TYPE -> AccountStore.bodyType = value.toString().toInt()
                ABOUT_ME -> AccountStore.aboutMe = value.toString()
                MATCH_GENDER -> AccountStore.matchGender = value.toString().toInt()
                // Tags are parsed as a Long, so a value such as 4294967296 fits here although it
                // would overflow toInt.
                TAGS -> AccountStore.tags = value.toString().toLong()
            }
        }
    }
}
