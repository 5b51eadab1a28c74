package com.selravo.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.fragment.ContactScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.match.fragment.UserProfileScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 35: a chat opened from the profile of a member who liked me, before a match: instead of the input
 * the chat offers like / pass; liking her back there makes the match and opens the input.
 */
class ChatBeforeMatchTest : AppTest() {
    @Test
    fun likingBackFromTheChatOpensTheInput() {
        signIn("you35", like = "200004").onActivity { activity ->
            val contacts = (activity.top as MainScene).tab<ContactScene>(1, R.id.contactFragment)
            idle()
            val list = contacts.requireView().findViewById<RecyclerView>(R.id.main_contact_rv)
            val likers = list.adapter as ContactDetailsAdapter
            idleUntil("likers listed") { likers.data.isNotEmpty() }
            val ava = likers.data.indexOfFirst { it.userId == "200001" }
            idleUntil("card") { list.findViewHolderForAdapterPosition(ava) != null }
            list.findViewHolderForAdapterPosition(ava)!!.itemView.performClick()
            idle()
            val profile = activity.top as UserProfileScene
            idleUntil("profile loaded") { profile.view?.findViewById<View>(R.id.profile_header_message_btn) != null }
            profile.click(R.id.profile_header_message_btn)

            val chat = activity.top as ChatScene
            val like = chat.requireView().findViewById<View>(R.id.chat_like_btn)
            idleUntil("like offered") { like.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, chat.requireView().findViewById<View>(R.id.chat_dislike_btn).visibility)
            chat.click(R.id.chat_like_btn)
            val input = chat.requireView().findViewById<EditText>(R.id.chat_input_edit)
            idleUntil("input enabled") { like.visibility == View.GONE && !input.isClickable }
            assertTrue(input.isShown)
        }
    }
}
