/*
 * Holds one country's dialing code, ISO code and name for a phone-login country list, and derives
 * a numeric id and a display symbol when it is built. The symbol is a flag emoji when the device
 * font has a glyph for it, otherwise the ISO code. The ISort members feed a sorter that groups
 * entries by an initial letter set through setIsLetter. Entries travel between components as
 * Parcelables.
 */
package com.selravo.business.login.model

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import com.selravo.common.utils.ISort

data class PhoneCountryCode constructor(
    val countryCode: String,
    val isoCode: String,
    val countryName: String,
    var itemId: Long = 0,
    var countrySymbol: String = "",
    var mLetter: String = "",
    var isLetter: Boolean = false
) : ISort, Parcelable {

    /**
     * Runs after every construction, including createFromParcel, so itemId and countrySymbol
     * always take the derived values here rather than the ones passed in.
     */
    init {
        // itemId is always derived from the digits of the country code
        var tempCode = countryCode.replace("[\\D]".toRegex(), "")
        // For example, "+86" becomes 86; a code with no digits leaves an empty string, which
        // toLong rejects with an exception.
        itemId = tempCode.toLong()

        if (areFlagsSupported()) {
            countrySymbol = isoCodeToEmojiFlag(isoCode)

            if (countrySymbol.isEmpty())
                countrySymbol = isoCode
        } else {
            countrySymbol = isoCode
        }
    }

    private fun isoCodeToEmojiFlag(isoCode: String): String {

        val flagOffset = 0x1F1E6

        val asciiOffset = 0x41

        // The ASCII letter is mapped to its regional indicator symbol. For "US", 'U' (0x55) gives
        // 0x1F1FA and 'S' gives 0x1F1F8. The isoCode must hold at least two uppercase letters.
        val firstChar = Character.codePointAt(isoCode, 0) - asciiOffset + flagOffset

        val secondChar = Character.codePointAt(isoCode, 1) - asciiOffset + flagOffset

        val TargetEmoji = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))

        // Paint.hasGlyph reports whether the default typeface can draw the pair as one flag.
        val support = canShowFlagEmoji(TargetEmoji)

        if (!support) {
            return ""
        }

        return TargetEmoji
    }

    private fun canShowFlagEmoji(flagEmoji: String): Boolean = Paint().hasGlyph(flagEmoji)

    private fun areFlagsSupported(): Boolean = true

    override val isTopLetter: Boolean
        get() = false

    override val sortName: String
        get() = countryName

    override val letter: String
        get() = mLetter

    override fun setIsLetter(isLetter: Boolean) {
        // The initial is recomputed only when clearing the flag. Passing true keeps the previous
        // mLetter.
        if (!isLetter) {
            val letter = if (countryName.isEmpty()) "" else countryName.substring(0, 1).uppercase()
            // For example, "Åland" gives "Å", which falls outside A-Z and becomes "#".
            mLetter = if (!letter.matches("[A-Z]".toRegex())) {
                "#"
            } else letter
        }
        this.isLetter = isLetter
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(isoCode)
        parcel.writeString(countryName)
        parcel.writeLong(itemId)
        parcel.writeString(countrySymbol)
        parcel.writeString(mLetter)
        parcel.writeInt(if (isLetter) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PhoneCountryCode> {
        override fun createFromParcel(parcel: Parcel): PhoneCountryCode {
            return PhoneCountryCode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhoneCountryCode?> {
            return arrayOfNulls(size)
        }
    }

}
