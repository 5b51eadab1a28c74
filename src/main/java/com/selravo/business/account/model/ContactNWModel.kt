/*
 * A contact's username with an optional email and phone.
 */
package com.selravo.business.account.model

data class ContactNWModel(
    val username: String,
    val email: String?,
    val phone: String?,
)
