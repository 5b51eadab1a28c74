/*
 * Plain value holder pairing an Int field with role and display strings, each with a default.
 */
package com.selravo.business.account.model

data class OccupationResult(
    val field: Int = 0,
    val role: String = "",
    val display: String = ""
)
