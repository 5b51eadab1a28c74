package com.selravo.onboarding

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.fill.AccountFillScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.media.ImagePicker
import com.selravo.repository.RemoteRepository
import com.selravo.utils.getRefreshKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 8: a new user fills the profile wizard and it is saved; a refused photo upload shows its error. */
class AccountFillTest : AppTest() {
    @Test
    fun newUserFillsTheWizardAndTheProfileIsSaved() {
        signIn("tara").onActivity { activity ->
            val fill = activity.top as AccountFillScene
            var index = 0
            fun page(): Scene = fill.findSceneByTag("android:switcher:$index")!!
            fun type(id: Int, text: String) = page().requireView().findViewById<EditText>(id).setText(text)
            fun pick(position: Int) = page().requireView().findViewById<RecyclerView>(R.id.user_fill_select_rv).itemAt(position).performClick()
            fun next() {
                idle()
                assertTrue(fill.requireView().findViewById<android.view.View>(R.id.account_fill_next_btn).isEnabled)
                fill.click(R.id.account_fill_next_btn)
                index++
            }

            type(R.id.user_fill_input_edit, "Tara"); next()      // name
            pick(1); next()                                       // gender
            next(); clickText(activity.getString(R.string.button_ok)) // birthday: 30 years ago, confirmed
            type(R.id.user_fill_role_edit, "Nurse"); next()       // occupation
            next()                                                // interested in: the first three
            pick(0); next()                                       // intention
            next(); next(); next()                                // body type, ethnicity, height 4'0"
            clickText(activity.getString(R.string.interest_hiking))   // interests: two of the listed tags
            clickText(activity.getString(R.string.interest_music)); next()
            type(R.id.user_fill_about_me_edit, "Runner."); next() // about me
            next()                                                // email: none
            // Photos: a slot, the camera roll, a photo in MediaActivity, cropped.
            DeviceGallery.addPhoto(activity.cacheDir, 1600, 1200)
            fun pickPhoto(): Pair<android.content.Intent, Activity> {
                page().requireView().findViewById<RecyclerView>(R.id.user_fill_photo_grid_rv).itemAt(0).performClick()
                clickText(activity.getString(R.string.camera_roll))
                val request = shadowOf(activity).nextStartedActivityForResult
                val media = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
                // The picker asks to read photos and videos (until allowed); the user allows it.
                if (shadowOf(media).lastRequestedPermission != null) media.answerPermissionRequest(grant = true)
                // The gallery's grid, its first photo, then the crop page's done button.
                val mediaTop = { (media as com.selravo.common.base.scene.BaseSceneActivity).requireNavigationScene().sceneList.last() }
                waitFor { mediaTop().requireView().findViewById<RecyclerView>(R.id.media_list)?.adapter?.itemCount == 1 }
                mediaTop().requireView().findViewById<RecyclerView>(R.id.media_list).itemAt(0).performClick()
                idle()
                waitFor { (mediaTop() as? com.selravo.media.fragment.PhotoCropV2Scene)?.loadBitmap != null }
                mediaTop().click(R.id.photo_done_btn)
                waitFor { media.isFinishing }
                return request.intent to media
            }
            // The server refuses the first upload: its error shows and the page still wants a photo.
            server.refuseUploads(117)
            val (refused, refusedMedia) = pickPhoto()
            val picked = ImagePicker.getImages(shadowOf(refusedMedia).resultIntent)!!.single()
            // The crop frame is 2 wide to 3 high.
            val cropped = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            java.io.File(picked.compressionPath).inputStream().use { BitmapFactory.decodeStream(it, null, cropped) }
            assertEquals(2f / 3f, cropped.outWidth.toFloat() / cropped.outHeight, 0.01f)
            shadowOf(activity).receiveResult(refused, shadowOf(refusedMedia).resultCode, shadowOf(refusedMedia).resultIntent)
            waitFor { findText(activity.getString(R.string.image_is_small)) != null }
            assertFalse(fill.requireView().findViewById<android.view.View>(R.id.account_fill_next_btn).isEnabled)
            server.refuseUploads(0)
            val (request, media) = pickPhoto()
            shadowOf(activity).receiveResult(request, shadowOf(media).resultCode, shadowOf(media).resultIntent)
            waitFor { fill.requireView().findViewById<android.view.View>(R.id.account_fill_next_btn).isEnabled }
            fill.click(R.id.account_fill_next_btn)
            waitFor { activity.top !is AccountFillScene }
        }
        val saved = (runBlocking { GlobalContext.get().get<RemoteRepository>().refreshUser(getRefreshKey()) } as ApiResponse.Success).data
        assertEquals("Tara", saved.getString("username"))
        assertEquals(30, saved.getInt("age"))
        assertEquals("4", saved.getString("height_feet"))
        // Tags are a bitmask of the picked interests' ids: hiking 0 and music 4.
        assertEquals(1L + 16L, saved.getLong("tags"))
        assertEquals(1, saved.getJSONArray("public_photos").length())
        assertEquals("Runner.", saved.getString("about_me"))
    }
}
