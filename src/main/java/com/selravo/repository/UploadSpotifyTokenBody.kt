/*
 * Fills a request body by putting the given JSON string under the parameter "spotify".
 */
package com.selravo.repository

import com.drake.net.request.BodyRequest

private class UploadSpotifyTokenBody(private val json: String?) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        request.param("spotify", json)
    }

}
