/*
 * Walks the Spotify connection from the editor. It builds the Spotify LoginActivity from the
 * recorded intent and delivers its result URI to MainActivity's onNewIntent as a VIEW intent.
 * After connecting, it compares the server's settings and five artists with the editor text and
 * the SpotifyScene rows. It hides the first artist and waits for the server's hide flags, then
 * disconnects. Every server check goes through refreshUser, so it sees the saved account rather
 * than AccountStore.
 */
package com.selravo.account

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.account.fragment.SpotifyScene
import com.selravo.business.account.view.CheckImageView
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.core.account.AccountStore
import com.selravo.discover.viewWithText
import com.selravo.repository.RemoteRepository
import com.spotify.sdk.android.auth.LoginActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 41: Spotify in the editor opens the Spotify consent (stand-in); its redirect, delivered to MainActivity
 * as the browser would, reaches the editor through onNewIntent and connects Spotify (spotify/sync). The editor
 * and the Spotify screen then list the connected account's top artists; one hidden there reaches the server
 * (update_spotify) when the screen is left. Disconnect (remove_spotify) leaves the account with no artists.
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

            // The consent intent is taken from the activity shadow and its LoginActivity is built
            // directly; it sets RESULT_OK during setup with no user step.
            val consent = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
            val redirect = Intent(Intent.ACTION_VIEW, shadowOf(consent).resultIntent.data)
            // Resolving the VIEW intent shows that the manifest routes this redirect URI to
            // MainActivity, which is why it is handed to that activity next.
            assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name)
            // onNewIntent is protected in Activity, so it is reached by reflection on the running
            // activity instead of starting a new one.
            MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, redirect)
            idleUntil("Spotify connected") { AccountStore.setting.spotifyStatus == 1 }
            fun saved() = (runBlocking { get<RemoteRepository>(RemoteRepository::class.java).refreshUser(null) } as ApiResponse.Success).data
            assertEquals(1, saved().getJSONObject("settings").getInt("spotify_status"))
            // The spotify field holds a JSON array as a string, so it is parsed again; each
            // element is one artist object.
            fun artists() = JSONArray(saved().getString("spotify")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            val names = artists().map { it.getString("name") }
            assertEquals(5, names.size)
            // The editor shows the names joined by a comma and a space, in the server's order.
            assertEquals(names.joinToString(", "), edit.requireView().findViewById<TextView>(R.id.user_spotify_content).text.toString())

            edit.click(R.id.user_spotify_container)
            val list = (activity.top as SpotifyScene).requireView().findViewById<RecyclerView>(R.id.user_spotify_rv)
            fun row(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView
            // Waiting for the last row makes sure all five rows are bound before their names are
            // compared.
            idleUntil("artists listed") { row(names.size - 1) != null }
            assertEquals(names, names.indices.map { row(it)!!.findViewById<TextView>(R.id.spotify_artists_name).text.toString() })
            row(0)!!.performClick()
            idle()
            assertFalse(row(0)!!.findViewById<CheckImageView>(R.id.spotify_artists_check).isChecked)
            activity.requireNavigationScene().pop()
            // Only the first artist's hide flag becomes 1, and the other four stay 0, in the
            // server's order.
            idleUntil("hidden on the server") { artists().map { it.getInt("hide") } == listOf(1, 0, 0, 0, 0) }

            // Disconnect: the account keeps no artists, though the screen sends its list again as it closes.
            edit.click(R.id.user_spotify_container)
            // The disconnect control is found by its string resource text on the current top
            // scene, which is SpotifyScene again.
            touch(viewWithText(activity.top.requireView(), activity.getString(R.string.spotify_disconnect)))
            // The top being the same editor object means SpotifyScene has closed; the idle after
            // it lets the closing update finish before the server is read.
            idleUntil("Spotify disconnected") { activity.top == edit }
            idle()
            assertEquals(0, saved().getJSONObject("settings").getInt("spotify_status"))
            assertEquals(emptyList<Any>(), artists())
        }
    }
}
