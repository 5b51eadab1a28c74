/*
 * Pairs each connections tab with a zero-based index from 0 to 2.
 */
package com.selravo.api.enums

enum class ConnectionsPage(val index: Int) {
    LikeMe(0),
    ILike(1),
    Passed(2)
}
