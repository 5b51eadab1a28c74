/*
 * Maps seven profile actions to integer codes 1 through 7, with no gaps.
 */
package com.selravo.api.enums

enum class ProfileActionType(val type: Int) {
    Like(1),
    DisLike(2),
    Chat(3),
    Comments(4),
    Boost(5),
    Block(6),
    Unblock(7)
}
