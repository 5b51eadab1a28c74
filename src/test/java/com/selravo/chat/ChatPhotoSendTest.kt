package com.selravo.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.selravo.common.view.wheelview.lib.WheelView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.chat.snap.SendChatImageScene
import com.selravo.im.core.model.MessageType
import com.selravo.media.activity.MediaActivity
import com.selravo.media.model.Image
import com.selravo.onboarding.answerPermissionRequest
import com.selravo.onboarding.findText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Job 33: a photo picked from the gallery, given the 5 s view-once timer on the send page, is uploaded
 * and reaches the peer as a snap photo that carries the chosen timer.
 * Needs the JVM option --add-opens java.base/java.io=ALL-UNNAMED: BitmapFactory.decodeFile (the photo's
 * size) closes its stream through Robolectric's FileDescriptor interceptor, which fails without it.
 */
class ChatPhotoSendTest : AppTest() {
    @Test
    fun snapPhotoIsSentWithTheChosenTimer() {
        val (app, bob) = signInMatchedWith("you33", "bob33")
        app.onActivity { activity ->
            val chat = openNewMatch(activity)
            val file = File(activity.cacheDir, "picked.png")
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

            chat.click(R.id.chat_menu_gallery_btn)
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaActivity::class.java.name, picker.intent.component!!.className)
            val picked = Intent().putParcelableArrayListExtra("selectedImages",
                arrayListOf(Image(1, "picked.png", Uri.fromFile(file), "image/png", file.path)))
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
            idle()

            val send = activity.top as SendChatImageScene
            send.click(R.id.busi_snap_timer_text)
            val dialog = activity.window.decorView
            dialog.findViewById<WheelView>(R.id.wheelView).currentItem = 1 // 5 s
            dialog.findViewById<View>(R.id.btn_select).performClick()
            idle()
            send.click(R.id.busi_snap_send_text)

            // The photo is uploaded first (its reply comes on the main looper), then sent over the socket.
            idleUntil("sent") { chat.shown.firstOrNull()?.messageStatus == com.selravo.im.core.model.MessageStatus.Sent.value }
            val got = bob.await("message")
            assertEquals(MessageType.SnapImage.value, got.getInt("type"))
            assertEquals("5", JSONObject(got.getString("args")).getString("sec"))

            // The camera button opens the camera for photos only, which asks for the camera alone: once
            // that is allowed, no denial dialog shows.
            chat.click(R.id.chat_menu_camera_btn)
            val camera = Robolectric.buildActivity(MediaActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
            idle()
            camera.answerPermissionRequest(grant = true)
            idle()
            assertNull("video denial shown", findText(activity.getString(R.string.permission_video_rationale)))
        }
    }
}
