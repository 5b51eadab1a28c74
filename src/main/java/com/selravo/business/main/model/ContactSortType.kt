/*
 * Sort options, each with its own integer code separate from its ordinal.
 */
package com.selravo.business.main.model

enum class ContactSortType(val value: Int) {
    SortByMostRecent(0),
    SortByLastLogin(1),
    SortByDistance(2),
    SortByName(3);
}
