/*
 * Collects a user name on one page of the account fill flow. The typed text lives in this scene's
 * own AccountFillPageViewModel, which the layout binds to. An observer copies the trimmed text
 * into currentFillPageInfo.uploadValue and sets userFillViewModel.nextButtonEnable. initView and
 * onVisibleChanged both reload the text from uploadValue, so a value entered earlier reappears
 * when the page is shown again.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import android.text.InputType
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.ext.checkEmail
import com.selravo.common.getColorEx
import com.selravo.databinding.BusiAccountFillInputFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 用户名填写
 */
@ScreenName("UserName")
class AccountNameScene : AccountFillBaseScene<BusiAccountFillInputFragmentBinding>(R.layout.busi_account_fill_input_fragment) {
    private val viewModel: AccountFillPageViewModel by viewModel()

    /**
     * Exposes the view model and the page info to the layout as the viewModel and model variables.
     */
    override fun getDataBindConfig() = DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.model, currentFillPageInfo)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Hands the input field to the base scene through editText.
        editText = binding.userFillInputEdit
        if (userFillType == "new_email") {
            binding.userFillInputEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Validate the e-mail once the keyboard is hidden
            ViewCompat.setOnApplyWindowInsetsListener(binding.userFillInputEdit) { _, windowInsets ->
                val imeInsets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                if (imeInsets.bottom > 0) {
                    binding.userFillErrorText.setTextColor(getColorEx(R.color.black_1))
                    binding.userFillErrorText.setText(R.string.email_tips)
                } else {
                    val userEmail = binding.userFillInputEdit.text.toString().trim()
                    if (userEmail.isNotEmpty() && !userEmail.checkEmail()) {
                        binding.userFillErrorText.setTextColor(getColorEx(R.color.qmui_config_color_red))
                        binding.userFillErrorText.setText(R.string.email_is_invalid)
                    } else {
                        binding.userFillErrorText.setTextColor(getColorEx(R.color.black_1))
                        binding.userFillErrorText.setText(R.string.email_tips)
                    }
                }
                windowInsets
            }
        } else if (userFillType == "username") {
            // userFillType is fixed to "username" below, so this plain-text input type is the one
            // applied.
            binding.userFillInputEdit.inputType = InputType.TYPE_CLASS_TEXT
        }
        // A null uploadValue seeds an empty string, which keeps the length check below well
        // defined.
        viewModel.inputEditText.value = currentFillPageInfo.uploadValue?.toString() ?: ""
        // The length must be 3 to 12 characters: "ab" (2) disables Next, "abcdefghijkl" (12)
        // enables it, and 13 characters disable it again. This check runs on the untrimmed text,
        // while the observer re-checks the trimmed text.
        userFillViewModel.nextButtonEnable.value = viewModel.inputEditText.value.length in 3 until 13
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Resetting the text fires the observer, so uploadValue and the Next state are recomputed
        // each time the page becomes visible.
        if (visible) viewModel.inputEditText.value = currentFillPageInfo.uploadValue?.toString() ?: ""
    }

    override fun dataObserver() {
        super.dataObserver()
        // Each edit writes the trimmed text back to uploadValue, so surrounding spaces are never
        // stored.
        viewModel.inputEditText.observe(this) {
            it.trim().let { value ->
                currentFillPageInfo.uploadValue = value
                userFillViewModel.nextButtonEnable.value = value.length in 3 until 13
            }
        }
    }

    override val userFillType: String get() = "username"
}
