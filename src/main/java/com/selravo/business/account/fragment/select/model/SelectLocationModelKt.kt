/*
 * Maps an Address to a SelectLocationModel: the coordinates become strings, the city prefers
 * subAdminArea over locality, and missing names become empty strings.
 */
@file:JvmName("SelectLocationModelKt")

package com.selravo.business.account.fragment.select.model

import android.location.Address

fun Address.toSelectModel():SelectLocationModel = SelectLocationModel(
    lat = latitude.toString(),
    lng = longitude.toString(),
    city = subAdminArea ?: locality ?: "",
    state = adminArea ?: "",
    country = countryName ?: ""
)
