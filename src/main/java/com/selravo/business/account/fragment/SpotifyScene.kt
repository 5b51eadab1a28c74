/*
 * Shows the user's Spotify top artists in a pull-to-refresh list, lets each artist be toggled
 * shown or hidden, and links Spotify through the SDK's authorization-code login. initView sets up
 * the top bar, refresh layout and adapter, then calls viewModel.init(). dataObserver reacts to the
 * view model: an artist result refills the list and the update time, and the auth signal starts
 * the login activity. A returned code is passed to viewModel.refreshSpotify, and the adapter's
 * list is saved on each toggle and handed back to the view model when the view is destroyed.
 */
package com.selravo.business.account.fragment

import android.net.Uri
import android.os.Bundle
import com.bytedance.scene.ktx.requireNavigationScene
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.adapter.SpotifyArtistsAdapter
import com.selravo.business.account.viewmodel.SpotifyViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.dateFormat
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.rightText
import com.selravo.common.ext.title
import com.selravo.common.ext.toJSONString
import com.selravo.common.ext.visible
import com.selravo.common.getColorEx
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountSpotifyFragmentBinding
import com.selravo.utils.getDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Date

class SpotifyScene : BaseScene<BusiAccountSpotifyFragmentBinding>(R.layout.busi_account_spotify_fragment) {
    private val viewModel by viewModel<SpotifyViewModel>()
    private val adapter: SpotifyArtistsAdapter =
        SpotifyArtistsAdapter()

    override fun getDataBindConfig(): DataBindingConfig =
        DataBindingConfig(BR.viewModel, viewModel)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.spotify_title)
            rightText(R.string.spotify_disconnect, R.color.main) {
                viewModel.deleteSpotify()
            }
        }

        binding.userSpotifyRefreshLayout.setColorSchemeColors(getColorEx(R.color.main))
        binding.userSpotifyRefreshLayout.setOnRefreshListener {
            viewModel.refreshSpotify()
        }

        // The stored update time is parsed with the same pattern it is expected in; when getDate
        // yields null, the current time is displayed instead.
        val date = AccountStore.spotifyUpdateDt.getDate("yyyy-MM-dd HH:mm:ss") ?: Date()
        binding.userSpotifyTimeTv.text = date.dateFormat("dd MMMM, yyyy, hh:mm aa")
        // Flips the row's isShow flag and redraws only that row. It then serializes the whole
        // adapter list into AccountStore.spotify, so every toggle is saved right away, not only
        // when the view is destroyed.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).isShow =
                !(adapter.getItem(position).isShow)
            adapter.notifyItemChanged(position)
            val json = adapter.data.toJSONString()
            AccountStore.spotify = json
        }
        // The empty view appears whenever the adapter holds no items, for example before the first
        // result arrives.
        adapter.setEmptyView(SpotifyEmpty(requireSceneContext()))
        binding.userSpotifyRv.adapter = adapter
        viewModel.init()
    }

    override fun onDestroyView() {
        // Runs before super so the adapter still holds the list, with its toggled flags, when it
        // is handed to the view model.
        viewModel.updateSpotify(adapter.data)
        super.onDestroyView()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestSpotifyArtistResult.observe(this) { result ->
            val date = AccountStore.spotifyUpdateDt.getDate("yyyy-MM-dd HH:mm:ss") ?: Date()
            binding.userSpotifyTimeTv.text = date.dateFormat("dd MMMM, yyyy, hh:mm aa")
            // The spinner is stopped on every result, including null, so a refresh that yields
            // nothing does not leave it spinning.
            binding.userSpotifyRefreshLayout.isRefreshing = false
            // A null result keeps the previous list, but the check below still hides the title.
            result?.let {
                adapter.setNewInstance(it.toMutableList())
            }
            if (result == null || result.isEmpty()) {
                binding.userSpotifyTitleTv.gone()
            } else {
                binding.userSpotifyTitleTv.visible()
            }
        }
        viewModel.authSpotify.observe(this) {
            authSpotify()
        }
    }

    private fun authSpotify() {
        val redirectUri = Uri.Builder()
            .scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
            .authority(getString(R.string.com_spotify_sdk_redirect_host))
            .build()

        // Type CODE makes the response carry an authorization code, which handleSpotifyAuthResult
        // passes to refreshSpotify.
        val builder = AuthorizationRequest.Builder(
            getString(R.string.spotify_sdk_key),
            AuthorizationResponse.Type.CODE,
            redirectUri.toString()
        )
        builder.setShowDialog(true)
        builder.setScopes(arrayOf("user-top-read"))

        // The result comes back through the lambda given to startActivityForResult, so this code
        // only tags the request.
        val requestCode = 1
        requireNavigationScene().startActivityForResult(
            AuthorizationClient.createLoginActivityIntent(
                requireActivity(),
                builder.build()
            ),
            requestCode
        ) { resultCode, intent ->
            val response = AuthorizationClient.getResponse(resultCode, intent)!!
            handleSpotifyAuthResult(response)
        }
    }

    /** Process the result of Spotify authentication. */
    fun handleSpotifyAuthResult(response: AuthorizationResponse) {
        // The error is checked first. Only when there is no error and the code is not blank does a
        // refresh start.
        if (!response.error.isNullOrEmpty()) {
            Timber.e(response.error)
            showShortToast(
                R.drawable.pop_icon_error,
                getString(R.string.network_error)
            )
        } else if (response.code.isNullOrBlank()) {
        } else {
            viewModel.refreshSpotify(response.code)
        }
    }
}
