/*
 * Sends country, state, city, latitude and longitude as five string parameters. The coordinates
 * stay strings here, so the caller fixes any formatting before construction.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class SetTravelSearchBody(
    private val country: String,
    private val state: String,
    private val city: String,
    private val latitude: String,
    private val longitude: String
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("country", country)
        request.param("state", state)
        request.param("city", city)
        request.param("latitude", latitude)
        request.param("longitude", longitude)
    }
}
