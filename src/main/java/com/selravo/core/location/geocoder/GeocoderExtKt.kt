/*
 * Maps an Android Address into AddressInfo, cleaning names with trimAddress and clearing country
 * codes that validateEn rejects.
 */
@file:JvmName("GeocoderExtKt")

package com.selravo.core.location.geocoder

import android.location.Address

fun Address.mapToAddressInfo(): AddressInfo {
    val result = AddressInfo()
    result.state = adminArea.orEmpty().trimAddress()

    // Comma parts of the first address line, trimmed and reversed so they run from broad to
    // narrow: "1 Main St, Springfield, Illinois, USA" gives [USA, Illinois, Springfield, 1 Main
    // St].
    val localCity = this.getAddressLine(0)?.split(",")
        ?.map { it.trim() }
        ?.reversed()

    var city: String? = null

    if (adminArea.isNullOrBlank().not()) {
        // Takes the part after adminArea, so "Illinois" yields "Springfield". When adminArea is
        // absent, indexOf gives -1 and the first part, "USA", is taken.
        val currentIndex = localCity.orEmpty().indexOf(adminArea)
        if (currentIndex != 0) {
            city = localCity?.getOrNull(currentIndex + 1)
        }
    }

    // subAdminArea, then locality, override the guess from the address line.
    if (subAdminArea.isNullOrBlank().not())
        city = subAdminArea
    else if (locality.isNullOrBlank().not())
        city = locality

    result.city = city.orEmpty().trimAddress()

    result.countryCode = this.countryCode
    //台灣：國家改為 China / CN，原省份移到城市欄位，國家名稱放到省份欄位
    if (this.countryName.equals("taiwan", true)) {
        result.countryName = "China"
        result.countryCode = "CN"

        if (result.state.isNotBlank())
            result.city = result.state
        result.state = this.countryName
    } else result.countryName = this.countryName

    //國家代碼不是英文字母時 設定這個欄位為 空字串
    if (result.countryCode.validateEn().not())
        result.countryCode = ""
    return result
}

/**
 * Removes each suffix ignoring case, wherever it occurs, then trims: "Guangdong Sheng" becomes
 * "Guangdong".
 */
fun String.trimAddress() =
    this.replace(" State", "", true)
        .replace(" Province", "", true)
        .replace(" Sheng", "", true)
        .replace(" City", "", true)
        .replace(" County", "", true)
        .replace(" District", "", true)
        .replace(" Shi", "", true)
        .trim()

/**
 * The whole string must match, so an empty string returns false.
 */
fun String.validateEn(): Boolean =
    this.matches(Regex(GeocoderExt.REGEX_A_Z))
