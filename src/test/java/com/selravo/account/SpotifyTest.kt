package com.selravo.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository
import com.spotify.sdk.android.auth.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 41: Spotify in the editor opens the Spotify consent (stand-in); its redirect, delivered to MainActivity
 * as the browser would, reaches the editor through onNewIntent and connects Spotify (spotify/sync).
 */
class SpotifyTest : AppTest() {
    @Test
    fun redirectConnectsSpotify() {
        System.setProperty("signin.spotify.code", "top-artists")
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_edit_btn)
            val edit = activity.top as EditProfileScene
            edit.click(R.id.user_spotify_container)

            val consent = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
            val redirect = Intent(Intent.ACTION_VIEW, shadowOf(consent).resultIntent.data)
            assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, redirect)
            idleUntil("Spotify connected") { AccountStore.setting.spotifyStatus == 1 }
            assertEquals(activity.getString(R.string.spotify_top_zero), edit.requireView().findViewById<TextView>(R.id.user_spotify_content).text.toString())
            val saved = runBlocking { get<RemoteRepository>(RemoteRepository::class.java).refreshUser(null) } as ApiResponse.Success
            assertEquals(1, saved.data.getJSONObject("settings").getInt("spotify_status"))
        }
    }
}
