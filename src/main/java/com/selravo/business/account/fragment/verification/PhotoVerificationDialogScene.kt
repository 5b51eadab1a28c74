/*
 * Dialog scene that binds PhotoVerificationDialogViewModel to its layout and sends userSettings(1)
 * or userSettings(2) to the view model from its two action buttons. It closes itself once the view
 * model emits photoVerificationSuccess.
 */
package com.selravo.business.account.fragment.verification

import android.os.Bundle
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.PhotoVerificationDialogViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseDialogScene
import com.selravo.common.base.scene.pop
import com.selravo.databinding.BusiPhotoVerificationDialogFragmnetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoVerificationDialogScene :
    BaseDialogScene<BusiPhotoVerificationDialogFragmnetBinding>(R.layout.busi_photo_verification_dialog_fragmnet) {

    private val viewModel by viewModel<PhotoVerificationDialogViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        // Exposes the view model to the layout under the viewModel binding variable, so layout
        // expressions read its state directly.
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            hrActionBtn.onClick {
                viewModel.userSettings(1)
            }
            frActionBtn.onClick {
                viewModel.userSettings(2)
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.apply {
            // Any emitted value closes the dialog, since the payload is ignored, and observation
            // is tied to this scene's lifecycle.
            photoVerificationSuccess.observe(this@PhotoVerificationDialogScene) {
                pop()
            }
        }
    }
}
