/*
 * Drives a two-step email login screen: the user enters an email address, then a code sent to that
 * address. initView clones the layout into two ConstraintSets, one for each step. dataObserver
 * chooses a set from sentEmail and hands it to the view model through applyConstraintSet. Text and
 * editor events reach the view model through ProxyEvent, which data binding receives as a
 * variable. The sets are filled only in initView, so applying them relies on initView having
 * already run.
 */
package com.selravo.business.login.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bytedance.scene.ktx.requireNavigationScene
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.viewmodel.EmailLoginViewModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.copyText
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.checkEmail
import com.selravo.databinding.BusiEmailLoginFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.feedback
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailLoginScene : BaseScene<BusiEmailLoginFragmentBinding>(R.layout.busi_email_login_fragment) {

    private val viewModel: EmailLoginViewModel by viewModel()
    /**
     * Layout for the email step: the code widgets are hidden and the continue button sits under
     * the email tips.
     */
    private val sendCodeConstraintSet = ConstraintSet()
    /**
     * Layout for the code step: the email input is hidden and the continue button sits 60 dp below
     * the code tips.
     */
    private val enterCodeConstraintSet = ConstraintSet()

    override fun getDataBindConfig(): DataBindingConfig {
        // A new ProxyEvent is bound as proxyEvent next to the view model, so layout expressions
        // can call its handlers.
        val proxyEvent = ProxyEvent()
        return DataBindingConfig(BR.viewModel, viewModel).addParam(BR.proxyEvent, proxyEvent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.loginCodePageTipsText.setMovementMethodDefault()
        // Cloning copies the layout's current constraints, so the two sets differ only in the
        // visibilities and the continue button's top link set below.
        sendCodeConstraintSet.clone(binding.loginRootCl)
        sendCodeConstraintSet.setVisibility(binding.loginResendCodeBtn.id, View.GONE)
        sendCodeConstraintSet.setVisibility(binding.loginEnterCodePcv.id, View.GONE)
        sendCodeConstraintSet.setVisibility(binding.loginCodeTitleText.id, View.GONE)
        sendCodeConstraintSet.setVisibility(binding.loginCodePageTipsText.id, View.GONE)
        sendCodeConstraintSet.setVisibility(binding.loginEmailTipsContainer.id, View.VISIBLE)
        sendCodeConstraintSet.setVisibility(binding.loginInputEmailContainer.id, View.VISIBLE)
        sendCodeConstraintSet.connect(
            binding.loginContinueBtn.id,
            ConstraintSet.TOP,
            binding.loginEmailTipsContainer.id,
            ConstraintSet.BOTTOM
        )
        enterCodeConstraintSet.clone(binding.loginRootCl)
        enterCodeConstraintSet.setVisibility(binding.loginResendCodeBtn.id, View.VISIBLE)
        enterCodeConstraintSet.setVisibility(binding.loginEnterCodePcv.id, View.VISIBLE)
        enterCodeConstraintSet.setVisibility(binding.loginCodeTitleText.id, View.VISIBLE)
        enterCodeConstraintSet.setVisibility(binding.loginCodePageTipsText.id, View.VISIBLE)
        enterCodeConstraintSet.setVisibility(binding.loginInputEmailContainer.id, View.GONE)
        enterCodeConstraintSet.setVisibility(binding.loginEmailTipsContainer.id, View.GONE)
        enterCodeConstraintSet.connect(
            binding.loginContinueBtn.id,
            ConstraintSet.TOP,
            binding.loginCodePageTipsText.id,
            ConstraintSet.BOTTOM,
            dp(60)
        )
        // Each span range of the tips string gets bold type and a tap target. Tapping range 1
        // opens feedback, range 2 pops back to the root scene, and any other index does nothing.
        viewModel.emailLoginTips.value = getString(R.string.login_enter_code_tips).applySpanV2 { spanIndex, _ ->
            arrayOf(
                TypefaceSpanCompat(FontUtil.bold),
                TouchableSpan(getColorEx(R.color.black_1)) {
                    when (spanIndex) {
                        1 -> requireActivity().feedback()
                        2 -> requireNavigationScene().popToRoot()
                    }
                }
            )
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.sentEmail.observe(this) {
            // A null or blank sentEmail means no code has been sent yet, or the user went back to
            // edit. The email step is shown and 300 is posted to showKeyBoard.
            if (it.isNullOrBlank()) {
                viewModel.applyConstraintSet.value = sendCodeConstraintSet
                viewModel.showKeyBoard.value = 300
            } else {
                enterCodeConstraintSet.setVisibility(R.id.login_code_page_tips_text, View.VISIBLE)
                viewModel.applyConstraintSet.value = enterCodeConstraintSet
                // The message is formatted with the sent address, and every span range in it is
                // made bold.
                viewModel.emailLoginMessage.value = getString(R.string.login_by_email_message_format, it)
                    .applySpanV2 { _, _ -> arrayOf(TypefaceSpanCompat(FontUtil.bold)) }
            }
        }
        viewModel.blockedTips.observe(this) {
            // The blocked text includes the id, and the OK button copies that same id.
            MessageDialog.show(
                getStringEx(R.string.blocked_by_system_with_id, it),
                ""
            ).setButtonOrientation(LinearLayout.VERTICAL).setOkButton(R.string.copy_user_id) { _, _ ->
                copyText(it)
                false
            }
        }
        viewModel.emailLoginSuccess.observe(this) {
            MainActivity.openMain(requireActivity())
        }
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.login_back_btn -> {
                    // Back from the code step returns to email editing instead of leaving the
                    // scene. Only from the email step does it pop.
                    if (!viewModel.sentEmail.value.isNullOrBlank()) {
                        viewModel.editEmail()
                    } else {
                        pop()
                    }
                }
            }
        }
    }

    inner class ProxyEvent : TextViewBindingAdapter.AfterTextChanged {

        fun onEditorAction(actionId: Int): Boolean {
            // Only the send action submits through clickContinue. Every other action returns true
            // without calling the view model.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.clickContinue()
                return false
            }
            return true
        }

        override fun afterTextChanged(s: Editable?) {
            // Continue is enabled only during the email step and only for an address that passes
            // checkEmail. The error shows only for non-empty text that fails the check, so an
            // empty field never shows an error. Both values are read from viewModel.email, not
            // from s.
            viewModel.continueEnabled.value = viewModel.sentEmail.value.isNullOrBlank() && viewModel.email.value.checkEmail()
            viewModel.emailShowError.value = !viewModel.email.value.isNullOrBlank() && !viewModel.email.value.checkEmail()
        }
    }

}
