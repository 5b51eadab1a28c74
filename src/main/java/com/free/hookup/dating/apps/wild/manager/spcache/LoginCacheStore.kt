/*
 * Persists the match-filter choices and the contact sort mode as Kotpref-delegated properties.
 * Each property read or write goes straight to the SharedPreferences file that kotprefName names,
 * so values survive restarts without any explicit save step.
 */
package com.free.hookup.dating.apps.wild.manager.spcache

import com.chibatching.kotpref.KotprefModel
import com.selravo.business.main.model.ContactSortType

object LoginCacheStore  : KotprefModel() {
    /**
     * Kotpref takes the file name from this getter, so every property below lives in the file
     * named by prefName.
     */
    override val kotprefName: String
        get() = prefName


    /**
     * Values for selectLocation, where 0 is also what reads return before anything is saved.
     */
    const val DEFAULT_MATCH_LOCATION = 0
    const val VIP_MATCH_LOCATION = 1

    private const val SPKEY_SEND_EMAIL_COUNT = "SEND_EMAIL_COUNT"
    private const val SPKEY_MAX_SEND_EMAIL_DATE = "MAX_SEND_EMAIL_DATE"

    private var prefName = "MatchFilterCondition"

    private const val SPKEY_MATCH_LOCATION = "SPKEY_MATCH_LOCATION"
    private const val SPKEY_MATCH_LATITUDE = "SPKEY_Match_LATITUDE"
    private const val SPKEY_MATCH_LONGITUDE = "SPKEY_Match_LONGITUDE"
    private const val SPKEY_MATCH_LOCATIONINFO = "SPKEY_MATCH_LOCATIONINFO"

    private const val SPKEY_MATCH_PHOTO_VERIFIED = "SPKEY_MATCH_PHOTO_VERIFIED"
    private const val SPKEY_MATCH_LASTONLINE = "SPKEY_MATCH_LASTONLINE"
    private const val SPKEY_MATCH_INTENTION = "SPKEY_MATCH_INTENTION"
    private const val SPKEY_MATCH_ETHNICITY = "SPKEY_MATCH_ETHNICITY"

    private const val SPKEY_MATCH_BODYTYPE = "SPKEY_MATCH_BODYTYPE"
    private const val SPKEY_MATCH_MIN_HEIGHT = "SPKEY_MATCH_MIN_HEIGHT"
    private const val SPKEY_MATCH_MAX_HEIGHT = "SPKEY_MATCH_MAX_HEIGHT"
    private const val SPKEY_MATCH_TAGS = "SPKEY_MATCH_TAGS"

    private const val SPKEY_SORT_MODE = "SORT_MODE"

    var selectLocation by intPref(key = SPKEY_MATCH_LOCATION, default = DEFAULT_MATCH_LOCATION)
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before doing
     * arithmetic.
     */
    var selectLat by stringPref(key = SPKEY_MATCH_LATITUDE)
    var selectLon by stringPref(key = SPKEY_MATCH_LONGITUDE)
    var selectAddress by stringPref(key = SPKEY_MATCH_LOCATIONINFO)
    var photoVerified by booleanPref(default = false, key = SPKEY_MATCH_PHOTO_VERIFIED)
    var lastOnline by stringPref(key = SPKEY_MATCH_LASTONLINE)
    var intention by stringPref(key = SPKEY_MATCH_INTENTION)
    var ethnicity by stringPref(key = SPKEY_MATCH_ETHNICITY)
    var bodyType by stringPref(key = SPKEY_MATCH_BODYTYPE)
    /**
     * Until a height bound is saved, reads return "-" rather than a number, so callers must handle
     * that value before converting it.
     */
    var minHeight by stringPref(default = "-", key = SPKEY_MATCH_MIN_HEIGHT)
    var maxHeight by stringPref(default = "-", key = SPKEY_MATCH_MAX_HEIGHT)
    var tags by stringPref(key = SPKEY_MATCH_TAGS)

    /**
     * Stores the Int value of a ContactSortType and falls back to SortByMostRecent's value when no
     * sort has been saved.
     */
    var sortMode: Int by intPref(
        key = SPKEY_SORT_MODE,
        default = ContactSortType.SortByMostRecent.value
    )
}
