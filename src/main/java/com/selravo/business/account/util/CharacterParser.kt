/*
 * Maps a name to its uppercased first character when that is an ASCII letter, and to "#"
 * otherwise.
 */
package com.selravo.business.account.util

object CharacterParser {
    private const val RegEx = "[a-zA-Z]"

    fun getFirstLetter(name: String): String {
        var letter = "#"

        if (name.isNotBlank()) {
            val tmpLetter = name[0].toString().uppercase()

            // For example, "alice" gives "A", while "9lives" or "émile" keeps "#".
            if (tmpLetter.matches(RegEx.toRegex()))
                letter = tmpLetter
        }

        return letter
    }
}
