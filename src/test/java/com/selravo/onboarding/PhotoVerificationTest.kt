/*
 * Drives photo verification for an account marked not verified. Resuming MainScene brings up
 * PhotoVerificationScene, and its take-photo button, past a tip dialog and a granted permission,
 * opens TakeVerificationPhotoScene. The test writes a JPEG into the media cache and hands it to
 * the camera scene as the shot. Confirming it opens ReviewPhotoScene with a downscaled copy. The
 * server refuses the first upload and accepts the second, which leaves the account waiting for
 * review with verifyMethod 1.
 */
package com.selravo.onboarding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.selravo.AppTest
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.business.account.fragment.verification.PhotoVerificationScene
import com.selravo.business.account.fragment.verification.ReviewPhotoScene
import com.selravo.business.account.fragment.verification.TakeVerificationPhotoScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import com.selravo.media.utils.MediaCacheFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 12: a selfie taken on the verification screen goes for human review; a refused upload shows its error. */
class PhotoVerificationTest : AppTest() {
    @Test
    fun unverifiedUserTakesASelfieAndSendsItForHumanReview() {
        val main = signIn("pia", like = "200003")
        // This is set before the resume below, and the resume is what puts PhotoVerificationScene
        // on top.
        AccountStore.photoVerifiedStatus = PhotoVerifyStatus.VerifyStatusNotVerify.type
        main.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        main.onActivity { activity ->
            idle()
            val verification = activity.top as PhotoVerificationScene
            verification.click(R.id.user_verification_take_photo_btn)
            clickText(activity.getString(R.string.button_ok)) // the first-time tip
            idle()
            val camera = activity.top as TakeVerificationPhotoScene
            // The camera scene asks for a permission when it opens, and answering yes lets it go
            // on.
            activity.answerPermissionRequest(grant = true)
            idle()
            // What the camera writes for a 3000x2000 shot of a face.
            val shot = MediaCacheFiles.newImageFile()
            val picture = Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888)
            Canvas(picture).apply {
                drawColor(Color.rgb(120, 90, 70))
                drawCircle(1500f, 1000f, 400f, Paint().apply { color = Color.rgb(230, 200, 180) })
            }
            shot.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The shot's URI is set directly instead of running a camera. The confirm tap then
            // works from this file.
            camera.takePhotoUri = Uri.fromFile(shot)
            camera.click(R.id.photo_confirm_btn)
            // Both conditions must hold: the camera scene has closed back to
            // PhotoVerificationScene, and ReviewPhotoScene can be found under it by its class name
            // as tag.
            waitFor { activity.top is PhotoVerificationScene && verification.findSceneByTag(ReviewPhotoScene::class.java.name) != null }
            val review = verification.findSceneByTag(ReviewPhotoScene::class.java.name) as ReviewPhotoScene
            // The compressor keeps the longest side at 1920 and the shape.
            val sent = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // inJustDecodeBounds reads only the size of the file passed as take_photo_path and
            // decodes no pixels.
            java.io.File(review.requireArguments().getString("take_photo_path")!!).inputStream().use { BitmapFactory.decodeStream(it, null, sent) }
            // The longest side is 3000 and 1920/3000 = 0.64, so 2000 becomes 1280.
            assertEquals(1920 to 1280, sent.outWidth to sent.outHeight)
            // A refused upload shows the server's error and keeps the photo for another try.
            server.refuseUploads(117)
            review.click(R.id.user_verification_hr_btn)
            waitFor { findText(activity.getString(R.string.image_is_small)) != null }
            assertTrue(activity.top is PhotoVerificationScene)
            // The refused upload leaves the verify status where it was.
            assertEquals(PhotoVerifyStatus.VerifyStatusNotVerify.type, AccountStore.photoVerifiedStatus)
            // With refusals turned off by 0, the same review scene's second tap goes through.
            server.refuseUploads(0)
            review.click(R.id.user_verification_hr_btn)
            waitFor { activity.top is MainScene }
            // A successful upload returns to MainScene and marks the account as waiting for
            // review.
            assertEquals(PhotoVerifyStatus.VerifyStatusWaitingVerify.type, AccountStore.photoVerifiedStatus)
            assertEquals(1, AccountStore.setting.verifyMethod)
        }
    }
}
