/*
 * Treats a PhoneNumber as empty when it is null or lacks a code, number or ISO code.
 */
@file:JvmName("PhoneNumberKt")

package com.selravo.business.login.model

fun PhoneNumber?.isNullOrEmpty() =
    this == null || countryCode.isEmpty() || phoneNumber.isEmpty() || countryCodeIso.isEmpty()
