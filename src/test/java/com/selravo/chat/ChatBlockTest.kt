package com.selravo.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selravo.AppTest
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.api.model.MustacheData
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.match.fragment.ReportScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 35's safety menu: the chat's top bar offers Report / Block. Reporting from a chat offers the
 * chat-only reason (an inappropriate message) and returns to the chat; blocking there blocks the peer
 * on the server.
 */
class ChatBlockTest : AppTest() {
    /** Lets DialogX's enter animation end: BottomMenu takes no item click while its sheet is still sliding in. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    /** Opens the chat's report menu and taps its row [index]. */
    private fun pickMenu(activity: MainActivity, chat: ChatScene, index: Int) {
        chat.requireView().findViewById<QMUITopBarLayout>(R.id.common_top_bar)
            .all<ImageButton>().last().performClick() // the report icon, right of the name
        settle()
        // DialogX (view mode) adds its dialogs to the activity's decor view.
        val menu = activity.window.decorView.all<ListView>().single()
        assertEquals(activity.getString(R.string.button_block), menu.adapter.getItem(1).toString())
        // A tap, not performItemClick: BottomMenu takes an item click only when the sheet hasn't moved
        // since the touch went down (it notes the sheet's place on ACTION_DOWN).
        val item = menu.getChildAt(index - menu.firstVisiblePosition)
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val down = SystemClock.uptimeMillis()
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    @Test
    fun reportAndBlockFromTheChatMenu() {
        val (app, bob) = signInMatchedWith("you41", "bob41")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            pickMenu(activity, chat, 0) // Report
            val reasons = (activity.top as ReportScene).requireView().findViewById<RecyclerView>(R.id.report_recyclerview)
            @Suppress("UNCHECKED_CAST")
            val offered = (reasons.adapter as BaseQuickAdapter<MustacheData, *>).data
            val message = offered.indexOfFirst { it.value == 3 } // an inappropriate message: offered in chats only
            assertTrue(message >= 0)
            settle()
            reasons.findViewHolderForAdapterPosition(message)!!.itemView.performClick()
            idleUntil("reported") { activity.window.decorView.withText(activity.getString(R.string.user_reported_success)) != null }
            assertTrue(activity.top is ChatScene)

            pickMenu(activity, chat, 1) // Block
            activity.window.decorView.withText(activity.getString(R.string.user_block_now))!!.performClick()
            idle()
            val blocked = Peer(server, "you41", socket = false).post("blocked_list_v3").getJSONArray("list")
            assertEquals(bob.userId, blocked.getJSONObject(0).getString("user_id"))
        }
    }
}
