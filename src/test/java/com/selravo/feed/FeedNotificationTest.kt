/*
 * Drives the Feed notification flow end to end against the test server. Another member's vote on
 * the signed-in user's photo is seeded, then the test opens the bell in the Feed tab's top bar,
 * reads the notice list and opens the post it links to. The notice is read from the list adapter's
 * data. The list is then refreshed until both the server and the badge count the notice as read,
 * and only then is it tapped. The details page is checked against that same notice's photo id.
 */
package com.selravo.feed

import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.selravo.AppTest
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.account.findViewsOf
import com.selravo.account.idleUntil
import com.selravo.account.openTab
import com.selravo.business.feed.FeedDetailsScene
import com.selravo.business.feed.FeedNotificationScene
import com.selravo.business.feed.adapter.FeedNoticeAdapter
import com.selravo.business.main.adapter.FeedAdapter
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 37: a like on my photo shows under the Feed bell (feed_notify_list), is marked read (reset_feed_notify), and opens its post (feed_detail). */
class FeedNotificationTest : AppTest() {
    @Test
    fun likeOnMyPhotoShowsAndOpensThePost() {
        signIn("you", like = "200003").onActivity { activity ->
            server.feedVote("200001", AccountStore.userId)
            val feed = (activity.top as MainScene).openTab(3)
            idle()
            // The top bar must hold exactly one alpha image button, the bell; single() fails the
            // test if there are none or more.
            feed.requireView().findViewById<android.view.View>(R.id.common_top_bar).findViewsOf<QMUIAlphaImageButton>().single().performClick()
            idle()
            val notices = activity.top as FeedNotificationScene
            val list = notices.requireView().findViewById<RecyclerView>(R.id.feed_rv)
            val adapter = list.adapter as FeedNoticeAdapter
            idleUntil("notice listed") { adapter.data.isNotEmpty() }
            val notice = adapter.data.single()
            assertEquals("Ava", notice.username)
            // 0 means unread here; the next block waits for it to become 1.
            assertEquals(0, notice.isRead)

            // Shown, it is marked read on the server (reset_feed_notify) and leaves the badge.
            idleUntil("notice read") {
                // Each poll reloads the list and idles four times, because the read mark is set on
                // the server and the adapter only sees it after a reload. singleOrNull yields null
                // while the list is empty or holds more than one notice, so polling simply
                // continues.
                notices.onRefresh()
                idle(4)
                adapter.data.singleOrNull()?.isRead == 1 && BadgeLiveDataManager.unreadVoteCount.value == 0
            }

            // The refresh rebinds the list, so the view holder is looked up again rather than
            // reused.
            idleUntil("notice shown") { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.feed_content_container).performClick()
            idle()
            val details = activity.top as FeedDetailsScene
            val posts = details.requireView().findViewById<RecyclerView>(R.id.feed_rv).adapter as FeedAdapter
            idleUntil("post loaded") { posts.data.isNotEmpty() }
            val post = posts.data.single()
            assertEquals(AccountStore.userId, post.userId)
            // The opened post must be the one the notice named, matched by photo id, and carry
            // exactly the one seeded vote.
            assertEquals(notice.feedPhoto?.photoId, post.feedPhoto?.photoId)
            assertTrue(post.voteCount == 1)
        }
    }
}
