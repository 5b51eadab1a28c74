package com.selravo.chat

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.imageviewer.DataWrapUtil
import com.selravo.business.imageviewer.MediaViewerActivity
import com.selravo.common.Constant
import com.selravo.core.account.AccountStore
import com.selravo.im.core.model.MessageType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 34: a view-once photo from the peer stays in the open chat once read; it opens in the media viewer
 * with its timer and its message, and its second runs from there: then it expires on both sides
 * (photo_expire turns it into an expired snap).
 */
class ChatPhotoViewTest : AppTest() {
    @Test
    fun snapPhotoOpensInTheViewerAndExpires() {
        val (app, bob) = signInMatchedWith("you34", "bob34")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            val picture = bob.upload("upload_im_photo_v4", ByteArray(64) { it.toByte() },
                "receiver_id" to AccountStore.userId, "duration" to "1").getJSONObject("picture")
            val args = JSONObject().put("max_photo_url", picture.getString("picture"))
                .put("photo_id", picture.getString("photo_id")).put("sec", "1").put("inap", 0)
            bob.send("command" to "message", "message_id" to "c34", "prof_id" to AccountStore.userId,
                "type" to MessageType.SnapImage.value, "message" to Constant.photoBaseUrl + picture.getString("icon"), "args" to args.toString())
            idleUntil("photo shown") { chat.shown.firstOrNull()?.messageType == MessageType.SnapImage.value }
            val serverId = chat.shown.first().serverMsgId

            // Read in the open chat, it outlasts its second there.
            bob.await("recipient_read")
            val readAt = System.currentTimeMillis()
            idleUntil("two seconds on") { System.currentTimeMillis() > readAt + 2000 }
            assertEquals(MessageType.SnapImage.value, chat.shown.first().messageType)
            assertTrue(bob.frames.none { it.optString("command") == "photo_expire" })

            val list = chat.requireView().findViewById<RecyclerView>(R.id.chat_message_list_rv)
            // The list is newest first, after its header rows.
            val row = (list.adapter as com.selravo.business.chat.adapter.message.MessageListAdapter).headerLayoutCount
            idleUntil("photo row") { list.findViewHolderForAdapterPosition(row) != null }
            list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.chat_image).performClick()
            val viewer = shadowOf(activity).nextStartedActivity
            assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)
            val shown = DataWrapUtil.get()!!.medias.single().args!!
            assertEquals(mapOf("sec" to "1", "message_id" to serverId, "from_me" to "false"), shown)

            // Opened, it expires after its second, for the sender too.
            Robolectric.buildActivity(MediaViewerActivity::class.java, viewer).setup().visible()
            idleUntil("sender told") { bob.frames.any { it.optString("command") == "photo_expire" && JSONObject(it.getString("params")).getString("mid") == serverId } }
            idleUntil("expired") { chat.shown.first().messageType == MessageType.ExpiresSnapImage.value }
        }
    }
}
