/*
 * Builds a country-code entry whose numeric id comes from the digits of the dialing code and whose
 * display symbol is the flag emoji when the device can draw it, or the ISO code otherwise. Both
 * values are computed in init, replacing any itemId or countrySymbol passed to the constructor.
 */
package com.free.hookup.dating.apps.wild.business.splash.phone.model

import android.graphics.Paint
import android.os.Build

data class PhoneCountryCode(
    val countryCode: String,
    val isoCode: String,
    val countryName: String,
    var itemId: Long = 0,
    var countrySymbol: String = "",
    var letter: String = "",
    var isLetter: Boolean = false,
) {

    init {
        // Strips every non-digit, so "+44" gives 44; a code with no digits leaves an empty string,
        // and toLong throws.
        itemId = countryCode.replace(Regex("[\\D]"), "").toLong()
        countrySymbol = if (areFlagsSupported()) {
            val emojiFlag = isoCodeToEmojiFlag(isoCode)
            emojiFlag.ifEmpty {
                isoCode
            }
        } else {
            isoCode
        }
    }

    // Maps each ISO letter to its regional indicator symbol; returns "" if the flag can't be rendered.
    private fun isoCodeToEmojiFlag(isoCode: String): String {
        // Shifts each letter into the regional indicator range, so 'U' (0x55) becomes 0x1F1FA;
        // this needs at least two characters, and only uppercase A–Z map to indicators.
        val firstChar = Character.codePointAt(isoCode, 0) - 0x41 + 0x1F1E6
        val secondChar = Character.codePointAt(isoCode, 1) - 0x41 + 0x1F1E6
        val finalFlag = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))

        return if (!canShowFlagEmoji(finalFlag)) {
            ""
        } else {
            finalFlag
        }
    }

    private fun areFlagsSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    private fun canShowFlagEmoji(flagEmoji: String): Boolean {
        return Paint().hasGlyph(flagEmoji)
    }
}
