/*
 * Maps two gender values to integer codes 1 and 2; no constant takes 0.
 */
package com.selravo.api.enums

enum class GenderType(val type: Int) {
    Male(1),
    Female(2)
}
