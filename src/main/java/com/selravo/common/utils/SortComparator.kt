/*
 * Orders ISort items for a list: items whose letter is "#" come before all others, and among
 * those, top items come first. Within the same "#" group items sort by sortName.
 */
package com.selravo.common.utils

import java.util.Comparator

class SortComparator : Comparator<ISort> {
    companion object {
        const val SPECIAL_LETTER = "#"
    }

    override fun compare(o1: ISort, o2: ISort): Int {
        return if (o1.letter == SPECIAL_LETTER &&
            o2.letter == SPECIAL_LETTER &&
            o1.isTopLetter &&
            o2.isTopLetter
        ) {
            o1.sortName.compareTo(o2.sortName)
        } else if (o1.letter == SPECIAL_LETTER &&
            o2.letter == SPECIAL_LETTER &&
            !o1.isTopLetter &&
            !o2.isTopLetter
        ) {
            o1.sortName.compareTo(o2.sortName)
        } else if (o1.letter == SPECIAL_LETTER &&
            o2.letter == SPECIAL_LETTER &&
            !o1.isTopLetter &&
            o2.isTopLetter
        ) {
            1
        } else if (o1.letter == SPECIAL_LETTER &&
            o2.letter == SPECIAL_LETTER &&
            o1.isTopLetter &&
            !o2.isTopLetter
        ) {
            -1
        } else if (o1.letter != SPECIAL_LETTER && o2.letter == SPECIAL_LETTER) {
            1
        } else if (o1.letter == SPECIAL_LETTER) {
            -1
        } else {
            // Other items compare only by letter, so items sharing a letter compare equal and keep
            // their input order under a stable sort.
            o1.letter.compareTo(o2.letter)
        }
    }
}
