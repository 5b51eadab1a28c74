package com.selravo.chat

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.ListView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selravo.AppTest
import com.selravo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 35's safety menu: the chat's top bar offers Report / Block; blocking there blocks the peer on the server. */
class ChatBlockTest : AppTest() {
    /** Lets DialogX's enter animation end: BottomMenu takes no item click while its sheet is still sliding in. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
    }

    @Test
    fun blockFromTheChatMenu() {
        val (app, bob) = signInMatchedWith("you41", "bob41")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            val topBar = chat.requireView().findViewById<QMUITopBarLayout>(R.id.common_top_bar)
            topBar.all<ImageButton>().last().performClick() // the report icon, right of the name
            settle()
            // DialogX (view mode) adds its dialogs to the activity's decor view.
            val menu = activity.window.decorView.all<ListView>().single()
            assertEquals(activity.getString(R.string.button_block), menu.adapter.getItem(1).toString())
            // A tap, not performItemClick: BottomMenu takes an item click only when the sheet hasn't moved
            // since the touch went down (it notes the sheet's place on ACTION_DOWN).
            val item = menu.getChildAt(1 - menu.firstVisiblePosition)
            val x = item.left + item.width / 2f
            val y = item.top + item.height / 2f
            val down = SystemClock.uptimeMillis()
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
            menu.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
            settle()
            activity.window.decorView.withText(activity.getString(R.string.user_block_now))!!.performClick()
            idle()
            val blocked = Peer(server, "you41", socket = false).post("blocked_list_v3").getJSONArray("list")
            assertEquals(bob.userId, blocked.getJSONObject(0).getString("user_id"))
        }
    }
}
