// Stand-in for Giphy's GiphyCore (com.giphy.sdk:ui, not served; the served com.giphy.sdk:core 1.0.2 has the
// API client and models but not this class): configure() makes `apiClient`, a served GPHApiClient whose
// network session is LocalGiphySession, so trending and search are answered from a small local set with no
// network. Reading apiClient before configure() throws, as with the real one.
package com.giphy.sdk.core

import android.app.Application
import com.giphy.sdk.core.network.api.GPHApiClient

object GiphyCore {
    lateinit var apiClient: GPHApiClient

    @JvmStatic
    fun configure(context: Application, apiKey: String, verificationMode: Boolean) {
        apiClient = GPHApiClient(apiKey, LocalGiphySession())
    }
}
