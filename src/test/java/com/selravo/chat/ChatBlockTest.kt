package com.selravo.chat

import android.widget.ImageButton
import android.widget.ListView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selravo.AppTest
import com.selravo.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 35's safety menu: the chat's top bar offers Report / Block; blocking there blocks the peer on the server. */
class ChatBlockTest : AppTest() {
    @Test
    fun blockFromTheChatMenu() {
        val (app, bob) = signInMatchedWith("you41", "bob41")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            val topBar = chat.requireView().findViewById<QMUITopBarLayout>(R.id.common_top_bar)
            topBar.all<ImageButton>().last().performClick() // the report icon, right of the name
            idle()
            val menu = activity.window.decorView.all<ListView>().single()
            assertEquals(activity.getString(R.string.button_block), menu.adapter.getItem(1).toString())
            menu.performItemClick(menu, 1, 1)
            idle()
            activity.window.decorView.withText(activity.getString(R.string.user_block_now))!!.performClick()
            idle()
            val blocked = Peer(server, "you41", socket = false).post("blocked_list_v3").getJSONArray("list")
            assertEquals(bob.userId, blocked.getJSONObject(0).getString("user_id"))
        }
    }
}
