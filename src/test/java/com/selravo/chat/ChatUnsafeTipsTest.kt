/*
 * Builds the match by hand rather than through signInMatchedWith, so the peer is made without
 * readyAccount and keeps a brand-new, unverified account. The chat is reached through All matches
 * and the member's profile, not through the new-matches header. Once the chat's viewModel has a
 * value for canChatWith, a message with an e-mail address arrives over the peer's socket. The test
 * then polls Robolectric's latest dialog until it is a showing UnSafeTipsDialog.
 */
package com.selravo.chat

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.dialog.UnSafeTipsDialog
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.chat.fragment.MatchedListScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.fragment.MessageScene
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.core.account.AccountStore
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 35's UnSafeTipsDialog: in a chat opened from the profile of a match whose account is new today
 * and whose photo is not verified, a message from them that gives an e-mail address brings up the
 * safety tips.
 */
class ChatUnsafeTipsTest : AppTest() {
    @Test
    fun addressFromNewUnverifiedAccountShowsTips() {
        val app = signIn("you39", like = "200004")
        val bob = Peer(server, "bob39") // signed up today, photo not verified
        bob.like(AccountStore.userId)
        // The app's own account likes back through a second, socket-less session, which makes the
        // two a match on the server.
        Peer(server, "you39", socket = false).like(bob.userId)
        app.onActivity { activity ->
            val messages = (activity.top as MainScene).tab<MessageScene>(2, R.id.messageFragment)
            idle()
            messages.requireView().withText(activity.getString(R.string.all_matches))!!.performClick()
            idle()
            val matches = (activity.top as MatchedListScene).requireView().findViewById<RecyclerView>(R.id.matched_list_rv)
            idleUntil("match listed") { matches.findViewHolderForAdapterPosition(0) != null }
            matches.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            val profile = activity.top as UserProfileScene
            val message = profile.requireView().findViewById<View>(R.id.profile_header_message_btn)
            idleUntil("profile shown") { message.isShown }
            // A further second of main-looper clock passes before the tap, as the tap helper
            // allows for the click throttle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            message.performClick()
            idle()
            val chat = activity.top as ChatScene
            // The peer's message is sent only after canChatWith holds a value, so the chat already
            // has that state when the text comes in.
            idleUntil("chat checked") { chat.viewModel.canChatWith.value != null }

            bob.send("command" to "message", "message_id" to "c39", "prof_id" to AccountStore.userId, "type" to 0,
                "message" to "write to me at joe@example.org")
            idleUntil("tips shown") { (ShadowDialog.getLatestDialog() as? UnSafeTipsDialog)?.isShowing == true }
        }
    }
}
