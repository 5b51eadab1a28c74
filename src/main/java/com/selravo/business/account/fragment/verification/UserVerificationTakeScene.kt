/*
 * A step in the photo verification flow that explains verification, links to profile editing and
 * starts photo capture. It shares PhotoVerificationViewModel with its parent scene, and its
 * buttons report through viewModel.viewClicked rather than through their own listeners. Taking a
 * photo pushes TakeVerificationPhotoScene. Its File result is then either uploaded through the
 * view model or passed to the parent PhotoVerificationScene for review, depending on
 * AccountStore.setting.verifyMethod. On the first capture only, a tip dialog is shown before the
 * camera scene opens.
 */
package com.selravo.business.account.fragment.verification

import android.os.Bundle
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.parentSceneViewModel
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiAccountVerificationTakeFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.feedback
import java.io.File

class UserVerificationTakeScene : BaseScene<BusiAccountVerificationTakeFragmentBinding>(R.layout.busi_account_verification_take_fragment) {
    /**
     * Resolved from the parent scene, so forceVerification, viewClicked and upload state are the
     * parent's instance rather than a private copy.
     */
    private val viewModel: PhotoVerificationViewModel by parentSceneViewModel()
    /**
     * Exposes the shared view model to the layout as its viewModel variable.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            // When verification is forced, no back arrow is added, so the top bar gives no way to
            // pop this scene.
            if (!viewModel.forceVerification.value) {
                leftImage {
                    pop()
                }
            }
            title(
                if (AccountStore.photoVerifiedStatus == PhotoVerifyStatus.VerifyStatusVerifyFailed.type) {
                    R.string.user_verify_failed
                } else {
                    R.string.user_verify_photo_title
                }
            )
        }
        // Lets the tappable span set below receive touches.
        binding.userVerificationContentText.setMovementMethodDefault()
        binding.userVerificationContentText.text =
            getString(R.string.user_verify_photo_desc).applySpanV2 { _, _ ->
                arrayOf<Any>(
                    TouchableSpan(getColorEx(R.color.black_1)) {
                        push(EditProfileScene::class) {
                            setSlideTopAnimation(requireActivity())
                        }
                    },
                    TypefaceSpanCompat(FontUtil.bold)
                )
            }

        // The avatar opens the same profile editor as the link in the description.
        binding.userAvatarIv.onClick {
            push(EditProfileScene::class) {
                setSlideTopAnimation(requireActivity())
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.user_verification_take_photo_btn -> {
                    // The flag is cleared only inside the OK handler, right after takePhoto is
                    // started.
                    if (LoginCache.firstTakeVerificationPhoto) {
                        MessageDialog.show(getString(R.string.user_first_take_verification_photo_tips), "")
                            .setOkButton(R.string.button_ok) { _, _ ->
                                takePhoto()
                                LoginCache.firstTakeVerificationPhoto = false
                                // Returning false lets the dialog close after the click.
                                false
                            }
                    } else {
                        takePhoto()
                    }
                }
                R.id.user_verification_contact_btn -> {
                    // The contact button opens feedback on the host activity.
                    requireActivity().feedback()
                }
            }
        }
    }

    private fun takePhoto() {
        push(TakeVerificationPhotoScene::class) {
            setSlideTopAnimation(requireActivity())
            // Inside this callback the returned File is the receiver, so absolutePath is the
            // captured photo's path.
            setPushResultCallback<File> {
                // Verify method 0 reviews the photo in the parent scene, others upload it directly
                if (AccountStore.setting.verifyMethod != 0) {
                    viewModel.uploadVerificationImage(absolutePath)
                } else {
                    (parentScene as? PhotoVerificationScene)?.reviewPhotoScene(absolutePath)
                }
            }
        }
    }
}
