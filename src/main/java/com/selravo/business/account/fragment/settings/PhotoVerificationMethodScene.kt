/*
 * A settings screen lets the user pick AI facial recognition or human review as the photo
 * verification method, with the current choice shown by selection state and text colors. The
 * initial selection comes from AccountStore.setting.verifyMethod. Pressing back is intercepted: a
 * changed choice is sent through the view model, and the screen closes only once
 * photoVerificationSuccess emits. An unchanged or empty choice closes it at once, and the top
 * bar's left image always pops without saving.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.api.enums.PhotoVerificationMethod
import com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiSettingPhotoVerificationMethodFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoVerificationMethodScene : BaseScene<BusiSettingPhotoVerificationMethodFragmentBinding>(R.layout.busi_setting_photo_verification_method_fragment) {

    /**
     * Injected through Koin and also handed to the layout as its viewModel binding variable.
     */
    private val viewModel by viewModel<PhotoVerificationDialogViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel,viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.settings_photo_verification_method)
        }

        // Returning true consumes the back event, so this block alone decides whether to save or
        // pop. For example, if AI is stored and human review is selected, type becomes HUMAN.type,
        // which differs, so a save is requested and the screen stays open.
        interceptBack {
            var type = 0
            if(binding.facialRecognitionLayout.isSelected) {
                type = PhotoVerificationMethod.AI.type
            } else if(binding.humanReviewLayout.isSelected) {
                type = PhotoVerificationMethod.HUMAN.type
            }
            // A type of 0 means neither layout was selected, so the screen pops without saving.
            if(type != 0 && type != AccountStore.setting.verifyMethod) {
                viewModel.userSettings(type)
            }else {
                pop()
            }
            true
        }

        binding.viewPrivacyPolicy.onClick {
            WebActivity.openWeb(requireActivity(),getString(R.string.privacy_policy),"https://www.company.example/privacy-policy.html?app_type=6&is_text_page=1")
        }

        // Each handler selects one option and clears the other, keeping at most one highlighted.
        binding.facialRecognitionLayout.onClick {
            selectFacialRecognition(true)
            selectHumanReview(false)
        }

        binding.humanReviewLayout.onClick {
            selectFacialRecognition(false)
            selectHumanReview(true)
        }

        //默认选中
        val verifyMethod = AccountStore.setting.verifyMethod
        // performClick runs the same handlers as a tap. A stored value that matches neither type
        // leaves both options unselected.
        if(verifyMethod == PhotoVerificationMethod.AI.type) {
            binding.facialRecognitionLayout.performClick()
        }else if(verifyMethod == PhotoVerificationMethod.HUMAN.type) {
            binding.humanReviewLayout.performClick()
        }
    }

    private fun selectFacialRecognition(selected:Boolean) {
        binding.facialRecognitionLayout.isSelected = selected
        binding.facialRecognitionText.isSelected = selected
        if(selected) {
            binding.facialRecognitionText.setTextColor(getColorEx(R.color.main))
        }else {
            binding.facialRecognitionText.setTextColor(getColorEx(R.color.black_1))
        }
    }

    /**
     * Marks the select icon rather than the text as selected, and resets the description to gray_3
     * instead of black_1.
     */
    private fun selectHumanReview(selected:Boolean) {
        binding.humanReviewLayout.isSelected = selected
        binding.humanReviewSelectIv.isSelected = selected

        if(selected) {
            binding.humanReviewText.setTextColor(getColorEx(R.color.main))
            binding.humanReviewDescText.setTextColor(getColorEx(R.color.main))
        }else {
            binding.humanReviewText.setTextColor(getColorEx(R.color.black_1))
            binding.humanReviewDescText.setTextColor(getColorEx(R.color.gray_3))
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // A failed save never triggers this, so the screen stays open.
        viewModel.photoVerificationSuccess.observe(this) {
            pop()
        }
    }
}
