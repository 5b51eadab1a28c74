/*
 * Maps each account active status to an integer code; no constant uses code 1 or 4.
 */
package com.selravo.api.enums

enum class AccountActiveStatus(val type: Int) {
    ActiveStatusNormal(0),
    ActiveStatusSuspicious(2),
    ActiveStatusBlocked(3),
    ActiveStatusDisabled(5)
}
