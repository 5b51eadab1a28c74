/*
 * Goes from the main scene to the account tab and into the profile editor, then hands the redirect
 * intent to the running activity. Success is read from AccountStore: a spotify status of 1 and a
 * non-blank update time.
 */
package com.selravo.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Spotify redirect: the authorisation code coming back to MainActivity reaches the open profile editor, which syncs it (spotify/sync). */
class SpotifyRedirectTest : AppTest() {
    @Test
    fun redirectSyncsSpotify() {
        signIn("lena", like = "200003").onActivity { activity ->
            val main = activity.requireNavigationScene().sceneList.first { it is MainScene }
            // Child 4 of the bottom tab bar is the tab whose scene holds the account edit button
            // clicked next.
            main.requireView().findViewById<ViewGroup>(R.id.main_bottom_tab).getChildAt(4).performClick()
            idle()
            main.click(R.id.account_edit_btn)
            assertTrue(activity.top is EditProfileScene)
            val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("selravo-spotify://callback?code=c1"))
            // onNewIntent is protected in Activity, so reflection is used to deliver the redirect
            // to the activity that is already running.
            Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(activity, redirect)
            idle()
            assertEquals(1, AccountStore.setting.spotifyStatus)
            assertTrue(AccountStore.spotifyUpdateDt.isNotBlank())
        }
    }
}
