/*
 * Converts integers to contact categories by enum ordinal, so 0 to 3 map in declaration order and
 * any other value throws.
 */
package com.selravo.business.main.model

enum class ContactDetailsType{
    LIKED_ME,
    I_LIKED,
    MATCHED,
    PASSED
}

fun Int.toContactDetailsType(): ContactDetailsType {
    return ContactDetailsType.values().first { it.ordinal == this }
}
