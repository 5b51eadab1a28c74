/*
 * Opens Invite from the Account tab and waits for the joined-count text. It then taps share and
 * unwraps the started chooser intent to check that its text ends with the invite link for the
 * signed-in user.
 */
package com.selravo.account

import android.content.Intent
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.InviteScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 43: Invite shows how many friends joined (my_referring_code) and shares my invite link (get_share_url_v3). */
class InviteTest : AppTest() {
    @Test
    fun showsCountAndSharesTheLink() {
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_invite_btn)
            val invite = activity.top as InviteScene
            val joined = invite.requireView().findViewById<TextView>(R.id.invite_registered_size)
            idleUntil("count shown") { joined.text.toString() == "0/2 friends joined" }

            invite.click(R.id.invite_action_btn)
            var share: Intent? = null
            // nextStartedActivity consumes the intent, so it is kept in share as soon as a poll
            // finds it; a later call would not return it again.
            idleUntil("share sheet") { shadowOf(activity).nextStartedActivity?.also { share = it } != null }
            assertEquals(Intent.ACTION_CHOOSER, share!!.action)
            // Chooser intents can be nested, so the loop unwraps EXTRA_INTENT until it reaches the
            // share intent itself.
            while (share!!.action == Intent.ACTION_CHOOSER) share = share!!.getParcelableExtra(Intent.EXTRA_INTENT)
            assertTrue(share!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("invite/" + AccountStore.userId))
        }
    }
}
