/*
 * Login methods, each paired with an integer code; no constant uses 4.
 */
package com.selravo.core.account

enum class LoginType(val type: Int) {
    EmailPassword (0),
    Facebook (1),
    Phone (2),
    Apple (3),
    Google (5),
    EmailCode (6)
}
