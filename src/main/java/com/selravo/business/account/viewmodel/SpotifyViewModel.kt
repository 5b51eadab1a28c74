/*
 * Keeps the user's Spotify artist list in step between the JSON string cached in AccountStore and
 * the server. init publishes the cached list. refreshSpotify syncs with the server, stores the new
 * string and update time, then republishes the list while keeping visibility flags. updateSpotify
 * saves edited lists locally and uploads them in the background. deleteSpotify clears the cache
 * and status, then finishes.
 */
package com.selravo.business.account.viewmodel

import com.selravo.business.account.model.SpotifyArtistsModel
import com.selravo.common.base.BaseViewModel
import com.selravo.common.ext.parseArray
import com.selravo.common.ext.toJSONString
import com.selravo.common.http.ErrorCode
import com.selravo.common.livedata.Single2LiveEvent
import com.selravo.common.livedata.SingleLiveEvent
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SpotifyViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val requestSpotifyArtistResult: SingleLiveEvent<List<SpotifyArtistsModel>?> = SingleLiveEvent()

    val authSpotify = Single2LiveEvent()

    fun init() {
        requestSpotifyArtistResult.value =
            AccountStore.spotify.parseArray(SpotifyArtistsModel::class.java)
    }

    /**
     * code defaults to null and is passed unchanged to syncSpotify.
     */
    fun refreshSpotify(code: String? = null) {
        request({
            repository.syncSpotify(code)
        }, {
            val ret = it.getJSONObject("ret")
            val spotifyString = ret.optString("spotify")
            AccountStore.spotify = spotifyString
            AccountStore.spotifyUpdateDt = ret.optString("spotify_updated_dt")
            // Read before the value is replaced, because it supplies the earlier isShow flags.
            // Example: the old list has id 5 hidden, and the response holds ids 5 and 7, so 5
            // stays hidden and 7 is shown.
            val oldList = requestSpotifyArtistResult.value
            // Keep each artist's previous visibility; new artists are shown by default
            requestSpotifyArtistResult.value =
                spotifyString.parseArray(SpotifyArtistsModel::class.java).onEach { bean ->
                    bean.apply {
                        isShow = oldList?.find { it.id == bean.id }?.isShow ?: true
                    }
                }

        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
            // Observers get null after any failure, not the stale list.
            requestSpotifyArtistResult.value = null
            // Only error code 311 fires authSpotify; other errors just toast and clear the list.
            if (it.code == 311) {
                authSpotify.call()
            }
        })
    }

    fun deleteSpotify() {
        dialogRequest({ repository.removeSpotify() }, {
            // The cache is emptied and spotifyStatus set to 0 before finish() is called.
            AccountStore.spotify = ""
            AccountStore.updateSetting {
                spotifyStatus = 0
            }
            finish()
        }, {
            showToast(ErrorCode.getErrorMessage(it.code))
        })
    }

    fun updateSpotify(list: List<SpotifyArtistsModel>) {
        // An empty list returns before the cache is touched, so stored artists are not overwritten
        // with nothing.
        if (list.isEmpty()) return
        val data = list.toJSONString()
        AccountStore.spotify = data
        // The upload runs in GlobalScope, outside this view model's lifetime. runCatching drops
        // any exception, and the local cache is already updated either way.
        GlobalScope.launch(Dispatchers.Default + SupervisorJob()) {
            runCatching {
                repository.uploadSpotifyToken(data)
            }
        }
    }

}
