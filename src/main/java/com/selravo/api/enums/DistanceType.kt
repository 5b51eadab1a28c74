/*
 * Maps two distance unit constants, MI and KM, to codes 0 and 1.
 */
package com.selravo.api.enums

enum class DistanceType(val type: Int){
    MI(0),
    KM(1),
}
