/*
 * Photo status values, each paired with an integer code from 0 to 3.
 */
package com.selravo.core.account

enum class PhotoStatus(val type: Int) {
    NotCheck (0),
    Error (1),
    NotInappropriate (2),
    Inappropriate (3)
}
