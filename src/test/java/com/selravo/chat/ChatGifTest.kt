package com.selravo.chat

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.adapter.ChatGifAdapter
import com.selravo.im.core.model.MessageType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 32: the GIF panel shows the GIF service's trending list with its pictures; a tapped GIF reaches the peer as a GIF message. */
class ChatGifTest : AppTest() {
    @Test
    fun tappedGifReachesThePeer() {
        val (app, bob) = signInMatchedWith("you32", "bob32")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            chat.click(R.id.chat_menu_gif_btn)
            val gifs = chat.requireView().findViewById<RecyclerView>(R.id.chat_gif_list_rv)
            val adapter = gifs.adapter as ChatGifAdapter
            idleUntil("trending GIFs") { adapter.data.isNotEmpty() && gifs.findViewHolderForAdapterPosition(0) != null }
            val gif = adapter.data[0]
            val tile = gifs.findViewHolderForAdapterPosition(0)!!.itemView
            // The tile shows the GIF's picture, which the stand-in server serves, in place of the loading spinner.
            idleUntil("the GIF's picture") { tile.findViewById<ImageView>(R.id.chat_gif_image).drawable is BitmapDrawable }
            tile.performClick()
            val got = bob.await("message")
            assertEquals(MessageType.Gif.value, got.getInt("type"))
            assertEquals(gif.url, got.getString("message"))
            val size = JSONObject(got.getString("args"))
            assertTrue(size.getString("width").isNotEmpty() && size.getString("height").isNotEmpty())
        }
    }
}
