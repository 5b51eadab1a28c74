/*
 * Hosts the signed-in scene stack rooted at MainScene. On creation it asks AppManager to remove
 * every tracked activity that is not a MainActivity. It then starts the billing client against
 * this activity's lifecycle and registers a navigation listener that logs sign-up analytics and
 * sets the status bar for each destination scene. onNewIntent catches Spotify authorization
 * redirects and passes the result to whichever scene can take it, and openMain launches the
 * activity with no transition.
 */
package com.selravo.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.gyf.immersionbar.ktx.hideStatusBar
import com.gyf.immersionbar.ktx.showStatusBar
import com.quavimex.android.core.billing.GPBillingClient
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.selravo.BillingConstant
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.account.fragment.SpotifyScene
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.account.fragment.verification.PhotoVerificationScene
import com.selravo.business.account.fragment.verification.TakeVerificationPhotoScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.activity.AppManager
import com.selravo.common.base.annotation.RootScene
import com.selravo.common.base.scene.BaseSceneActivity
import com.selravo.common.base.scene.findScene
import com.selravo.common.ext.startActivity
import com.selravo.core.account.AccountStore
import com.selravo.utils.CheckVersion

@RootScene(MainScene::class)
@CheckVersion
class MainActivity : BaseSceneActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.remove { it !is MainActivity }

        GPBillingClient.instance.apply {
            init(
                this@MainActivity,
                lifecycle,
                BillingConstant.SUBSCRIPTION_PRODUCTS,
                BillingConstant.ONE_TIME_PRODUCTS
            )
        }

        requireNavigationScene().addNavigationListener(this) { scene, to, forward ->
            if (to is MainScene) {
                return@addNavigationListener
            }
            if (to is PhotoVerificationScene) {
                // These events fire only while AccountStore.isRegister is true, so normal
                // navigation to the same scenes logs nothing.
                if (AccountStore.isRegister) {
                    AnalyticsManager.trackEvent("Register", "ForceVerifyPhoto")
                }
            } else if (to is BlockContactsTabScene) {
                if (AccountStore.isRegister) {
                    AnalyticsManager.trackEvent("Register", "BlockContact")
                }
            }
            // Only UserProfileScene hides the status bar. Every other destination shows it again,
            // with a light font for TakeVerificationPhotoScene (dark font false) and a dark font
            // for the rest.
            if (to is UserProfileScene) {
                hideStatusBar()
            } else {
                showStatusBar()
                if (to is TakeVerificationPhotoScene) {
                    setSystemBarDarkFont(false)
                } else {
                    setSystemBarDarkFont(true)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val uri = intent.data
        val redirectUri = Uri.Builder()
            .scheme(getString(R.string.com_spotify_sdk_redirect_scheme))
            .authority(getString(R.string.com_spotify_sdk_redirect_host))
            .build()

        if (uri != null && uri.toString().startsWith(redirectUri.toString())) {
            // 获取授权结果
            val response = AuthorizationResponse.fromUri(uri)

            // 回调给 SpotifyScene 处理，找不到时交给 EditProfileScene
            val scene = requireNavigationScene().findScene(SpotifyScene::class) as? SpotifyScene
            // The EditProfileScene fallback runs when the left side yields null, which includes no
            // SpotifyScene being found. If neither scene is found, the response is dropped.
            scene?.handleSpotifyAuthResult(response) ?: run {
                (requireNavigationScene().findScene(EditProfileScene::class) as? EditProfileScene)?.handleSpotifyAuthResult(response)
            }
        }
    }

    companion object {
        fun openMain(activity: Activity) {
            activity.startActivity(MainActivity::class)
            // Passing zero for both animation resources suppresses the enter and exit transition.
            @Suppress("DEPRECATION")
            activity.overridePendingTransition(0, 0)
        }
    }
}
