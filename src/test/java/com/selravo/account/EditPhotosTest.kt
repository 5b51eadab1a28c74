/*
 * Drives a photo upload end to end. The Gallery provider is installed, and the editor's empty slot
 * opens a menu whose camera roll entry starts MediaActivity for a result. That activity is built
 * by hand to pick and crop the one gallery photo, and its result is fed back to the main activity.
 * AccountStore and the server's public_photos count are then checked after the upload and again
 * after the photo is removed.
 */
package com.selravo.account

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.core.account.AccountStore
import com.selravo.onboarding.clickText
import com.selravo.repository.RemoteRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Job 40: a public photo added from the camera roll goes through MediaActivity (picker, crop) and is
 * uploaded (upload_photo); removing it (remove_photo) takes it off the server again.
 */
class EditPhotosTest : AppTest() {
    @Test
    fun addFromCameraRollThenRemove() {
        // The provider must be registered before the picker queries MediaStore; its one photo is
        // what the picker lists at position 0.
        Gallery.install()
        signIn("you", like = "200003").onActivity { activity ->
            shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_edit_btn)
            val edit = activity.top as EditProfileScene
            val photos = edit.requireView().findViewById<RecyclerView>(R.id.edit_public_photo_rv)
            // The account starts with one public photo, so adapter position 1 is the first empty
            // slot.
            assertEquals(1, AccountStore.publicPhotos.size)

            // The empty slot after the one photo, then "Camera roll" in the menu.
            idleUntil("slots shown") { photos.findViewHolderForAdapterPosition(1) != null }
            photos.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            idle()
            idleUntil("menu shown") { activity.window.decorView.findViewsOf<ListView>().isNotEmpty() }
            clickText(activity.getString(R.string.camera_roll))
            idle()

            // Robolectric only records an activity started for a result, so the test must run that
            // activity itself and return its result by hand.
            val started = shadowOf(activity).nextStartedActivityForResult
            // MediaActivity (internal to the app) is the one started.
            assertEquals(mediaActivity, started.intent.component!!.className)
            @Suppress("UNCHECKED_CAST")
            val media = Robolectric.buildActivity(Class.forName(mediaActivity) as Class<Activity>, started.intent).setup().get()
            // A function rather than a value, because the list may not exist yet on the first
            // polls.
            fun pictures() = media.window.decorView.findViewsOf<RecyclerView>().firstOrNull { it.id == R.id.media_list }
            idleUntil("camera roll listed") { pictures()?.findViewHolderForAdapterPosition(0) != null }
            pictures()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            // The crop page lays out after 200 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            idle()
            media.window.decorView.findViewsOf<View>().first { it.id == R.id.photo_done_btn }.performClick()
            idleUntil("cropped") { media.isFinishing }
            // Hands MediaActivity's result code and intent back to the main activity, as the
            // system would once it finishes; the upload follows from this result.
            shadowOf(activity).receiveResult(started.intent, shadowOf(media).resultCode, shadowOf(media).resultIntent)
            // Two photos in AccountStore show the cropped one was added locally; the server's
            // count is then checked on its own.
            idleUntil("uploaded") { AccountStore.publicPhotos.size == 2 }
            assertEquals(2, publicPhotosOnServer())

            idleUntil("photo shown") { photos.findViewHolderForAdapterPosition(1) != null }
            // Position 1 now holds the uploaded photo, and its remove button is the one tapped.
            photos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.edit_photo_remove_btn).performClick()
            idleUntil("removed") { AccountStore.publicPhotos.size == 1 }
            assertEquals(1, publicPhotosOnServer())
        }
    }

    private val mediaActivity = "com.selravo.media.activity.MediaActivity"

    /**
     * Reads the account back through the Koin RemoteRepository; a reply that is not Success fails
     * with a ClassCastException rather than an assertion.
     */
    private fun publicPhotosOnServer(): Int {
        val me = runBlocking { get<RemoteRepository>(RemoteRepository::class.java).refreshUser(null) } as ApiResponse.Success
        return me.data.getJSONArray("public_photos").length()
    }
}
