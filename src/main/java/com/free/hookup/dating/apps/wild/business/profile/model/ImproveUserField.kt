/*
 * String keys naming profile fields. Height appears both as a single key and as separate feet and
 * inches keys, so callers can pick either form.
 */
package com.free.hookup.dating.apps.wild.business.profile.model

object ImproveUserField {
    const val NAME = "username"
    const val REFERRED_CODE = "referred_code"
    const val GENDER = "gender"
    const val MATCH_GENDER = "match_gender"
    const val ETHNICITY = "ethnicity"
    const val INTENTION = "intention"
    const val BIRTHDAY = "birthday"
    const val TAGS = "tags"
    const val HEIGHT = "height"
    const val HEIGHT_FEET = "height_feet"
    const val HEIGHT_INCHES = "height_inches"
    const val BODY_TYPE = "body_type"
    const val EMAIL = "email"
    const val ABOUT_ME = "about_me"
}
