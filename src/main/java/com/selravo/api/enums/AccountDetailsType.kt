/*
 * Assigns integer codes 0 through 13, with no gaps, to detail categories: user details first, then
 * match details.
 */
package com.selravo.api.enums

enum class AccountDetailsType(val type: Int) {
    //user details
    INTENTION (0),
    BODY_TYPE(1),
    ETHNICITY(2),
    EDUCATION(3),
    INCOME(4),
    RELATIONSHIP(5),
    INTERESTS(6),

    //match details
    MATCH_LAST_ONLINE (7),
    MATCH_ETHNICITY (8),
    MATCH_BODY_TYPE(9),
    MATCH_INTENTION(10),
    MATCH_GENDER(11),
    MATCH_INTERESTS(12),
    MATCH_LOCATION(13),
}
