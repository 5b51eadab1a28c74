/*
 * Keeps cached app state, such as the last login email, location, block flags, dialog switches,
 * match counters, browse limit and boost status, as Kotpref delegated properties in one
 * SharedPreferences file. Each property read or write goes to that file, so values outlive
 * restarts and are shared by every caller.
 */
package com.free.hookup.dating.apps.wild.manager.spcache

import com.chibatching.kotpref.KotprefModel

object CacheStore : KotprefModel() {

    private const val SPNAME_CACHE = "cache"

    /**
     * Every property below lives in the file with this name, so changing it leaves earlier values
     * behind.
     */
    override val kotprefName: String = SPNAME_CACHE

    /**
     * Properties given no explicit key are stored under their own property name.
     */
    private const val SPKEY_SHOWRATEUS_DIALOG = "SHOWRATEUS_DIALOG"
    private const val SPKEY_LASTSHOW_RATE_DIALOG = "LASTSHOW_RATE_DIALOG"
    private const val SPKEY_SHOWLIKE_DIALOG = "SHOWLIKE_DIALOG"
    private const val SPKEY_SHOWDISLIKE_DIALOG = "SHOWDISLIKE_DIALOG"
    private const val SPKEY_SHOWSUPER_DIALOG = "SHOWSUPER_DIALOG"
    private const val SPKEY_UPDATE_GENDER_LIST = "SPKEY_UPDATE_GENDER_LIST"

    private const val SPKEY_STARTMATCH_TIME = "SPKEY_STARTMATCH_TIME"
    private const val SPKEY_STARTMATCH_COUNT = "SPKEY_STARTMATCH_COUNT"

    private const val SPKEY_MAX_BROWSE_COUNT = "MAX_BROWSE_COUNT"
    private const val SPKEY_BOOST_STATUS = "BOOST_STATUS"

    var lastLoginEmail by stringPref()

    var latitude by stringPref()
    var longitude by stringPref()

    var country by stringPref()
    var province by stringPref()
    var city by stringPref()

    /**
     * Both flags read false until something is written.
     */
    var blocked by booleanPref(false)
    var blockedEmailOrPhone by booleanPref(false)

    // 1 代表是可以进行显示
    var rateEnable by intPref(1, SPKEY_SHOWRATEUS_DIALOG)
    /**
     * Unwritten, this reads as 0.
     */
    var rateLastTime by longPref(0L, SPKEY_LASTSHOW_RATE_DIALOG)

    /**
     * These four default to 0, unlike rateEnable, which defaults to 1.
     */
    var likeEnable by intPref(0, SPKEY_SHOWLIKE_DIALOG)
    var disLikeEnable by intPref(0, SPKEY_SHOWDISLIKE_DIALOG)
    var suprLikeEnable by intPref(0, SPKEY_SHOWSUPER_DIALOG)
    var genderEnable by intPref(0, SPKEY_UPDATE_GENDER_LIST)

    /**
     * Kept as text, unlike rateLastTime, which is a long.
     */
    var startMatchTime by stringPref(key = SPKEY_STARTMATCH_TIME)

    var startMatchCount by intPref(0, SPKEY_STARTMATCH_COUNT)

    /**
     * 最大浏览数量。
     */
    var maxBrowseCount by intPref(100, SPKEY_MAX_BROWSE_COUNT)

    var boostStatus by stringPref(key = SPKEY_BOOST_STATUS)

    /**
     * google map api key.
     */
    var googleMapApiKey by stringPref()

}
