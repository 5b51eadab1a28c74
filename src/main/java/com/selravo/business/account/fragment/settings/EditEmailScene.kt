/*
 * Shows the account email and lets the user request verification, with the layout bound to
 * EditEmailViewModel through data binding. Keyboard visibility, read from window insets, switches
 * the view model between a hint state with the button disabled and a normal state recomputed by
 * textChanged. The verification status is requested once at startup. The button either fetches
 * that status again or starts verification, depending on whether a status has arrived.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.EditEmailViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.getColorEx
import com.selravo.databinding.BusiSettingEditEmailFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditEmailScene : BaseScene<BusiSettingEditEmailFragmentBinding>(R.layout.busi_setting_edit_email_fragment) {

    private val viewModel: EditEmailViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        // Exposes the view model to the layout as its viewModel variable, so binding expressions
        // read its LiveData fields directly.
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage { pop() }
        }

        // Tapping outside the field closes the keyboard, and the insets listener then takes its
        // else branch.
        binding.emailContentLayout.setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(binding.root)
        }

        // While the keyboard is open, show the hint and disable the button
        ViewCompat.setOnApplyWindowInsetsListener(binding.emailEdit) { _, insets ->
            val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // The IME bottom inset is 0 while the keyboard is hidden, so any positive height means
            // it is open.
            if (imeHeight > 0) {
                viewModel.buttonEnabled.value = false
                viewModel.errorTipsColor.value = getColorEx(R.color.black_1)
                viewModel.errorTips.value = getString(R.string.email_tips)
            } else {
                viewModel.textChanged()
            }
            // Returns the insets unchanged, so this listener does not consume them.
            insets
        }

        viewModel.getEmailVerifyStatus()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.email_verification_btn -> {
                    // A null emailStatus is treated as status not yet known, so the fetch is
                    // retried instead of starting verification.
                    if (viewModel.emailStatus.value == null) {
                        viewModel.getEmailVerifyStatus()
                    } else {
                        viewModel.verifyEmail()
                    }
                }
            }
        }
    }
}
