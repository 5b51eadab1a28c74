package com.selravo.feed

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.main.adapter.FeedAdapter
import com.selravo.business.main.fragment.FeedScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowDialog

/** Job 36: the feed lists the members' posts; a like and the first comment (through CommentDialog) reach the server, later taps open the chat. */
class FeedTest : AppTest() {
    @Test
    fun likeFirstCommentThroughDialogThenChat() {
        signIn("you", like = "200003").onActivity { activity ->
            val feed = (activity.top as MainScene).openTab(3) as FeedScene
            val list = feed.requireView().findViewById<RecyclerView>(R.id.main_feed_rv)
            val adapter = list.adapter as FeedAdapter
            idleUntil("feed listed") { adapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null }
            val post = adapter.data[0]
            fun tap(id: Int) {
                list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(id).performClick()
                idle()
            }

            tap(R.id.feed_like_text)
            tap(R.id.feed_comment_content_text)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.feed_comment_edit).setText("  Nice view!  ")
            dialog.findViewById<android.view.View>(R.id.feed_send_comment_btn).performClick()
            idleUntil("comment sent") { post.comments == "Nice view!" }

            // The server keeps the like and the comment, and the comment went to the author as a message.
            feed.onRefresh()
            idleUntil("feed reloaded") { adapter.data.isNotEmpty() && adapter.data[0] !== post }
            val again = adapter.data.first { it.userId == post.userId && it.feedPhoto?.photoId == post.feedPhoto?.photoId }
            assertEquals(1, again.iVoted)
            assertEquals("Nice view!", again.comments)
            // The message goes over the IM socket, on its own threads.
            idleUntil("message to the author") {
                runBlocking { get<RemoteRepository>(RemoteRepository::class.java).getChattedList() }.toString().contains(post.userId)
            }
            idleUntil("post redrawn") { list.findViewHolderForAdapterPosition(0) != null }

            // Only the first comment goes through the dialog: now the tap opens the chat.
            ShadowDialog.reset()
            tap(R.id.feed_comment_content_text)
            assertNull(ShadowDialog.getLatestDialog())
            assertTrue(activity.top is ChatScene)
        }
    }
}
