/*
 * Gives each of the five main pages a zero-based index from 0 to 4.
 */
package com.selravo.api.enums

enum class MainPage(val index: Int) {
    MatchSearch(0),
    Connections(1),
    Messages(2),
    Activity(3),
    Account(4)
}
