/*
 * Encodes a boolean as an integer code: 0 for False and 1 for True.
 */
package com.selravo.api.enums

enum class TrueOrFalse(val type: Int){
    False(0),
    True(1)
}
