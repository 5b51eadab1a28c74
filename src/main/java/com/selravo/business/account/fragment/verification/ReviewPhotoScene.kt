/*
 * Shows a photo taken earlier and lets the user submit it for verification. newInstance puts the
 * file path into the arguments, and smartArgument reads it back. initView loads that file into the
 * avatar view and wires the taps: the back icon goes to the parent's photo-taking step, a tip
 * opens a web page, and two buttons upload the same file through the view model shared with the
 * parent scene.
 */
package com.selravo.business.account.fragment.verification

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.parentSceneViewModel
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.imageloader.loadImage
import com.selravo.databinding.BusiAccountVerificationReviewPhotoFragmentBinding
import java.io.File

class ReviewPhotoScene :
    BaseScene<BusiAccountVerificationReviewPhotoFragmentBinding>(R.layout.busi_account_verification_review_photo_fragment) {

    companion object {

        private const val KEY_TAKE_PHOTO_PATH = "take_photo_path"

        /**
         * Create the scene through this factory so the path reaches the arguments; otherwise
         * takePhotoPath falls back to its default.
         */
        fun newInstance(photoPath: String): ReviewPhotoScene =
            ReviewPhotoScene().apply {
                arguments = bundleOf(
                    KEY_TAKE_PHOTO_PATH to photoPath
                )
            }

    }

    // Shared with the parent scene one level up the stack
    private val viewModel: PhotoVerificationViewModel by parentSceneViewModel(stackIndex = 1)

    private val takePhotoPath: String by smartArgument(
        KEY_TAKE_PHOTO_PATH,
        ""
    )

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar {
            leftImage {
                parentScene?.let {
                    // The back tap does nothing unless the parent scene is a
                    // PhotoVerificationScene.
                    if (it is PhotoVerificationScene) {
                        it.takePhotoScene()
                    }
                }
            }
        }
        binding.apply {
            // The plain path is wrapped as a file Uri for the image loader.
            userAvatarIv.loadImage(Uri.fromFile(File(takePhotoPath)))
            userVerificationTipsText.onClick {
                WebActivity.openWeb(
                    requireActivity(),
                    getString(R.string.privacy_policy),
                    "https://www.appsite.example/privacy-policy.html?app_type=6&is_text_page=1"
                )
            }
            // Both buttons upload the same file and differ only in the number passed: 2 here, 1
            // below.
            userVerificationFrBtn.onClick {
                viewModel.uploadVerificationImage(takePhotoPath, 2)
            }
            userVerificationHrBtn.onClick {
                viewModel.uploadVerificationImage(takePhotoPath, 1)
            }
        }
    }

}
