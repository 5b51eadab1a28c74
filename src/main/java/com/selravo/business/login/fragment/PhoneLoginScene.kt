/*
 * A phone-number login scene that works in two stages, number entry and SMS code entry, with the
 * view model holding the state and this scene switching layouts and showing dialogs. initView
 * clones the root ConstraintLayout into two constraint sets, one per stage, and seeds the view
 * model with the arguments and a first guess at the number and country code. dataObserver applies
 * one of those two sets whenever sentPhoneNumber changes, so the sets must already be cloned in
 * initView before that observer fires. The layout binds the view model and a ProxyEvent, which
 * enables the continue button and turns the keyboard send action into a continue click.
 */
package com.selravo.business.login.fragment

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.model.PhoneNumber
import com.selravo.business.login.model.isNullOrEmpty
import com.selravo.business.login.model.PhoneCountryCode
import com.selravo.business.login.util.PhoneCountryCodeHelper
import com.selravo.business.login.util.Utility
import com.selravo.business.login.viewmodel.PhoneLoginViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.copyText
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.databinding.BusiPhoneLoginFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.feedback

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneLoginScene : BaseScene<BusiPhoneLoginFragmentBinding>(R.layout.busi_phone_login_fragment) {

    /**
     * Assigned at the start of initView, before requestPhoneNumber can launch it; its result
     * handler may replace the initial number with the one the user picks.
     */
    lateinit var phonePickIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val viewModel by viewModel<PhoneLoginViewModel>()
    /**
     * Both arguments fall back to "" and false when absent; createArguments writes them under the
     * same keys.
     */
    private val facebookToken: String by smartArgument(KEY_FACEBOOK_TOKEN, "")
    private val updatePhone: Boolean by smartArgument(KEY_UPDATE_PHONE_NUMBER, false)

    companion object {
        private const val KEY_FACEBOOK_TOKEN = "FACEBOOK_TOKEN"
        private const val KEY_UPDATE_PHONE_NUMBER = "UPDATE_PHONE_NUMBER"
        fun createArguments(token: String = "", updatePhone: Boolean = false) = bundleOf(
            KEY_FACEBOOK_TOKEN to token,
            KEY_UPDATE_PHONE_NUMBER to updatePhone,
        )
    }

    inner class ProxyEvent : TextViewBindingAdapter.AfterTextChanged {

        /**
         * A send action triggers clickContinue and returns false; any other action id returns true
         * without touching the view model.
         */
        fun onEditorAction(actionId: Int): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.clickContinue()
                return false
            }
            return true
        }

        /**
         * Continue is enabled only while no number has been sent, the field holds at least two
         * characters and a phone number object exists; for example "5" gives length 1 and disables
         * it, while "55" enables it if the other two conditions hold.
         */
        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            viewModel.apply {
                continueEnabled.value = (sentPhoneNumber.value.isBlank())
                        && length > 1
                        && !lastPhoneNumber.value.isNullOrEmpty()
            }
        }
    }

    private val sendCodeConstraintSet = ConstraintSet()
    private val enterCodeConstraintSet = ConstraintSet()

    override fun initView(savedInstanceState: Bundle?) {
        phonePickIntentResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
                runCatching {
                    val phoneNumberFromIntent = Identity.getSignInClient(requireActivity())
                        .getPhoneNumberFromIntent(activityResult.data)
                    val pn = Utility.createPhoneNumber(phoneNumberFromIntent)
                    // A picked number is accepted only if its country code is in the supported
                    // list, where an index of -1 means not found.
                    if (pn != null && PhoneCountryCodeHelper.getIndexOfCountryCode(
                            PhoneCountryCodeHelper.getAllPhoneCountryCodes(
                                requireSceneContext()
                            ), pn.countryCode
                        ) != -1
                    ) {
                        // The first argument is true here, whereas the number set during startup
                        // below passes false.
                        viewModel.setPhoneNumber(true, pn)
                    }
                }
            }

        binding.apply {
            loginPhoneNumberTipsText.setMovementMethodDefault()
            loginCodePageTipsText.setMovementMethodDefault()
            // setRawInputType only changes the keyboard type, not the transformation method, so a
            // numeric pad is shown while the digits stay visible.
            loginPhoneNumberEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)

            sendCodeConstraintSet.run {
                // Cloning copies the root's current constraints, so both sets start from the same
                // inflated layout and differ only in the visibilities and the continue button
                // anchor set below.
                clone(loginRootCl)
                setVisibility(loginInputPhoneNumberContainer.id, ConstraintSet.VISIBLE)
                setVisibility(loginPhoneNumberTipsText.id, ConstraintSet.VISIBLE)

                setVisibility(loginResendCodeBtn.id, ConstraintSet.GONE)
                setVisibility(loginEnterCodePcv.id, ConstraintSet.GONE)
                setVisibility(loginPhoneNumberText.id, ConstraintSet.GONE)
                setVisibility(loginCodePageTipsText.id, ConstraintSet.GONE)
                // In the number stage the continue button sits 100dp below the input container.
                connect(
                    loginContinueBtn.id,
                    ConstraintSet.TOP, loginInputPhoneNumberContainer.id,
                    ConstraintSet.BOTTOM, dp(100)
                )
            }

            enterCodeConstraintSet.run {
                clone(loginRootCl)
                setVisibility(loginInputPhoneNumberContainer.id, ConstraintSet.GONE)
                setVisibility(loginPhoneNumberTipsText.id, ConstraintSet.GONE)

                setVisibility(loginResendCodeBtn.id, ConstraintSet.VISIBLE)
                setVisibility(loginEnterCodePcv.id, ConstraintSet.VISIBLE)
                setVisibility(loginPhoneNumberText.id, ConstraintSet.VISIBLE)
                setVisibility(loginCodePageTipsText.id, ConstraintSet.VISIBLE)
                // In the code stage the continue button is anchored 80dp below the code tips text
                // instead, because the input container is gone.
                connect(
                    loginContinueBtn.id,
                    ConstraintSet.TOP, loginCodePageTipsText.id,
                    ConstraintSet.BOTTOM, dp(80)
                )
            }
        }

        viewModel.init(facebookToken, updatePhone)
        // applySpanV2 passes each span's index; each span is bold and touchable, a tap on index 1
        // opens feedback, index 2 pops this scene, and any other index does nothing.
        viewModel.phoneLoginTips.value = getString(R.string.login_enter_code_tips).applySpanV2 { index, _ ->
            arrayOf(
                TypefaceSpanCompat(FontUtil.bold),
                TouchableSpan(
                    getColorEx(R.color.pure_black), getColorEx(R.color.pure_black_a50),
                ) {
                    when (index) {
                        1 -> requireActivity().feedback()
                        2 -> pop()
                    }
                })
        }

        // The initial number comes from the device when it can be read; if not, pn is null and
        // getInitialValue still picks a country code, which is written into a fresh PhoneNumber.
        // If no country code is returned, nothing is set.
        requireActivity().also { context ->
            val pn = Utility.createPhoneNumber(
                attemptToDiscoverPhoneNumber(context)
            )
            PhoneCountryCodeHelper.let {
                val countryCodes = it.getAllPhoneCountryCodes(requireSceneContext())
                it.getInitialValue(requireSceneContext(), countryCodes, pn?.countryCode)
                    ?.let { selectPhoneCountryCode ->
                        (pn ?: PhoneNumber()).apply {
                            countryCode = selectPhoneCountryCode.countryCode
                            countryCodeIso = selectPhoneCountryCode.isoCode
                            countrySymbol = selectPhoneCountryCode.countrySymbol
                            viewModel.setPhoneNumber(false, this)
                        }
                    }
            }
        }

    }

    /**
     * Returns the number read from the device or null; on null it also starts the hint picker,
     * whose answer arrives later through phonePickIntentResultLauncher.
     */
    private fun attemptToDiscoverPhoneNumber(context: Activity): String? {
        val phoneNumberStr = Utility.readPhoneNumberIfAvailable(context.applicationContext)
        if (phoneNumberStr == null) {
            requestPhoneNumber(context)
        }
        return phoneNumberStr
    }

    private fun requestPhoneNumber(context: Activity) {
        if (Utility.hasGooglePlayServices(context)) {
            lifecycleScope.launch {
                // The coroutine runs in lifecycleScope, so it is cancelled if the scene's
                // lifecycle is destroyed during this 250 ms delay.
                delay(250)
                val request = GetPhoneNumberHintIntentRequest.builder().build()
                val fetchPhoneNumberTask =
                    Identity.getSignInClient(context).getPhoneNumberHintIntent(request)
                // Only success is handled: if the task fails, or launching the picker throws, no
                // picker appears and the startup number stays.
                fetchPhoneNumberTask.addOnSuccessListener { pendingIntent ->
                    runCatching {
                        phonePickIntentResultLauncher.launch(
                            IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                        )
                    }
                }
            }
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        // A blank sent number means the number stage; otherwise the code stage is shown and the
        // keyboard request is not posted.
        viewModel.sentPhoneNumber.observe(this) {
            if (it.isNullOrBlank()) {
                viewModel.applyConstraintSet.value = sendCodeConstraintSet
                viewModel.showKeyBoard.value = 300
            } else {
                if (updatePhone) {
                    // View.GONE and View.VISIBLE have the same values as ConstraintSet.GONE and
                    // ConstraintSet.VISIBLE. The shared code-stage set is changed in place before
                    // each apply, so the tips visibility follows updatePhone every time.
                    enterCodeConstraintSet.setVisibility(R.id.login_code_page_tips_text, View.GONE)
                } else {
                    enterCodeConstraintSet.setVisibility(R.id.login_code_page_tips_text, View.VISIBLE)
                }
                viewModel.applyConstraintSet.value = enterCodeConstraintSet
            }
        }


        // The dialog cannot be cancelled or dismissed by touching outside it, so its OK button,
        // which pops this scene, is the way out after a send failure.
        viewModel.sendSmsError.observe(this) {
            MessageDialog(
                getString(R.string.error),
                getString(R.string.send_code_error)
            ).setCancelable(false)
                .setBkgInterceptTouch(false)
                .setOkButton(R.string.button_ok) { _, _ ->
                    pop()
                    false
                }
                .show()
        }

        // The observed value is formatted into the message and is also what the OK button copies.
        viewModel.blockedTips.observe(this) {

            MessageDialog.show(
                getStringEx(R.string.blocked_by_system_with_id, it),
                ""
            )
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setOkButton(R.string.copy_user_id) { _, _ ->
                    copyText(it)
                    false
                }
        }


        viewModel.phoneLoginSuccess.observe(this) {
            MainActivity.openMain(requireActivity())
        }

        viewModel.viewClicked.observe(this) {
            when (it.id) {
                // Before a code has been sent, back leaves the scene; after that it returns to
                // editing the number instead of leaving.
                R.id.login_back_btn -> {
                    if (viewModel.sentPhoneNumber.value.isBlank()) {
                        pop()
                    } else {
                        viewModel.editSentPhoneNumber()
                    }
                }

                R.id.login_country_code_text -> {
                    val symbol = viewModel.lastPhoneNumber.value?.countrySymbol
                    // The current country symbol is passed to the picker, and the chosen
                    // PhoneCountryCode comes back through the result callback.
                    push(CountryCodeScene::class, CountryCodeScene.createArguments(symbol)) {
                        setPushResultCallback<PhoneCountryCode> {
                            var phoneNumber = viewModel.lastPhoneNumber.value
                            // The chosen country's code, ISO code and symbol are copied onto the
                            // existing number, or onto a new one if none exists, and the local
                            // digits are cleared.
                            phoneNumber = (phoneNumber ?: PhoneNumber()).apply {
                                countryCode = this@setPushResultCallback.countryCode
                                countryCodeIso = this@setPushResultCallback.isoCode
                                countrySymbol = this@setPushResultCallback.countrySymbol
                                this.phoneNumber = ""
                            }
                            // Assigning the value again lets observers see the change even when
                            // the same object was mutated in place.
                            viewModel.lastPhoneNumber.value = phoneNumber!!
                            viewModel.showKeyBoard.value = 100
                        }
                    }
                }
                else -> Unit
            }
        }

    }

    /**
     * A new ProxyEvent is created each time a binding config is built and is bound together with
     * the view model.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.proxyEvent, ProxyEvent())
    }


}
