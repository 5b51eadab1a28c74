/*
 * Orders country codes so that "#" entries come first, sorted among themselves by country name,
 * while all other entries sort by their letter alone.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.internal

import com.selravo.business.login.model.PhoneCountryCode

class CountryNameComparator: Comparator<PhoneCountryCode> {
    override fun compare(o1: PhoneCountryCode, o2: PhoneCountryCode): Int {
        return if (o1.letter == "#" && o2.letter == "#") {
            o1.countryName!!.compareTo(o2.countryName!!)
        } else if (o1.letter == "#" && o2.letter != "#") {
            -1
        } else if(o1.letter != "#" && o2.letter == "#") {
            1
        } else {
            // Entries with the same letter compare equal, so their relative order is left to the
            // sort.
            o1.letter!!.compareTo(o2.letter!!)
        }
    }
}
