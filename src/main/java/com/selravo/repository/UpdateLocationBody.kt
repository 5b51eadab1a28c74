/*
 * Sends the coordinates as doubles plus city, state and country. Each missing place name is sent
 * as an empty string, so all five keys are always present.
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

internal class UpdateLocationBody(
    private val latitude: Double,
    private val longitude: Double,
    private val city: String?,
    private val state: String?,
    private val country: String?
) :

    (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("latitude", latitude)
        request.param("longitude", longitude)
        request.param("city", city ?: "")
        request.param("state", state ?: "")
        request.param("country", country ?: "")
    }
}
