/*
 * Holds the pattern validateEn matches: only ASCII letters and spaces.
 */
package com.selravo.core.location.geocoder

object GeocoderExt {
    const val REGEX_A_Z = "[a-zA-Z ]+"
}
