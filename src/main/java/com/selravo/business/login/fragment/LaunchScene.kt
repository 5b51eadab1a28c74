/*
 * Shows the first login screen and sends the LoginViewModel's click events either to Google or
 * Facebook auth launchers or to the email and phone scenes. The two launchers are lateinit and are
 * set only in initView, so a click reaching the handler in dataObserver before initView has run
 * would throw. initView also labels the last login method stored in AppCache and builds the
 * clickable terms and privacy tip. The other observers react to view model events: a blocked
 * account shows a dialog, a successful login opens the main activity, and a phone number to fill
 * opens the phone scene with that number.
 */
package com.selravo.business.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.activities.WebActivity
import com.selravo.business.login.util.FacebookAuthResultLauncher
import com.selravo.business.login.util.GoogleAuthResultLauncher
import com.selravo.business.login.util.registerFacebookAuth
import com.selravo.business.login.util.registerGoogleAuth
import com.selravo.business.login.viewmodel.LoginViewModel
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.copyText
import com.selravo.common.base.scene.push
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.gone
import com.selravo.core.account.LoginType
import com.selravo.core.cache.AppCache
import com.selravo.databinding.BusiStartFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LaunchScene : BaseScene<BusiStartFragmentBinding>(R.layout.busi_start_fragment) {

    private val viewModel: LoginViewModel by viewModel()

    private lateinit var facebookLauncher: FacebookAuthResultLauncher
    private lateinit var googleLauncher: GoogleAuthResultLauncher

    override fun getDataBindConfig(): DataBindingConfig {
        // Binds this scene's view model to the layout's viewModel variable, so layout click
        // bindings and policeTips reach the observers below.
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each registration callback passes the provider's auth result straight to the matching
        // view model login call.
        facebookLauncher = registerFacebookAuth { viewModel.facebookLogin(it) }
        googleLauncher = registerGoogleAuth { viewModel.googleLogin(it) }

        binding.termsOrPrivateText.setMovementMethodDefault()
        // Both email login types share the email label. For example, if lastLoginMethod equals
        // LoginType.Google.type, the text is last_login_format filled with the google string. An
        // unknown or unset value gives an empty string.
        val loginTypeFormat = when {
            AppCache.lastLoginMethod == LoginType.EmailPassword.type ||
                    AppCache.lastLoginMethod == LoginType.EmailCode.type -> {
                getStringEx(R.string.last_login_format, getString(R.string.email))
            }
            AppCache.lastLoginMethod == LoginType.Google.type -> {
                getStringEx(R.string.last_login_format, getString(R.string.google))
            }
            AppCache.lastLoginMethod == LoginType.Facebook.type -> {
                getStringEx(R.string.last_login_format, getString(R.string.facebook))
            }
            AppCache.lastLoginMethod == LoginType.Phone.type -> {
                getStringEx(R.string.last_login_format, getString(R.string.phone))
            }
            else -> {
                ""
            }
        }
        // The empty string from the else branch hides the label instead of showing it with no
        // text.
        if (loginTypeFormat.isBlank()) {
            binding.tvLastLogin.gone()
        } else {
            binding.tvLastLogin.text = loginTypeFormat
        }

        // Span index 1 opens the terms page, any other span opens the privacy page
        viewModel.policeTips.value = getString(R.string.login_police_tips).applySpanV2 { i, s ->
            arrayOf(TouchableSpan(getColorEx(R.color.blue)) {
                WebActivity.openWeb(
                    requireActivity(), s,
                    if (i == 1) "https://www.loginhub.example/terms-of-use.html?app_type=6&is_text_page=1"
                    else "https://www.loginhub.example/privacy-policy.html?app_type=6&is_text_page=1"
                )
            })
        }
    }

    override fun dataObserver() {

        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.btnGoogle -> {
                    // The launch callback shows a wait dialog with no message while show is true
                    // and dismisses it once show is false.
                    googleLauncher.launch { show ->
                        if (show) {
                            WaitDialog.show("")
                        } else {
                            WaitDialog.dismiss()
                        }
                    }
                }
                R.id.btnEmail -> {
                    push(EmailLoginScene::class)
                }
                R.id.btnFacebook -> {
                    facebookLauncher.launch()
                }
                R.id.btnPhone -> {
                    push(PhoneLoginScene::class)
                }
            }
        }
        // The emitted value is the blocked user's id, which fills the message and is copied when
        // OK is tapped.
        viewModel.blockedTips.observe(this) {
            val dialog = MessageDialog.show(
                getStringEx(R.string.blocked_by_system_with_id, it),
                ""
            ).setButtonOrientation(LinearLayout.VERTICAL)
            dialog.setOkButton(R.string.copy_user_id) { dialog: MessageDialog, v: View? ->
                copyText(it)
                false
            }
        }
        viewModel.loginSuccess.observe(this) {
            // Leaving this scene for the main activity is the only action on login success,
            // whichever provider was used.
            MainActivity.openMain(requireActivity())
        }
        viewModel.fillPhoneNumber.observe(this) {
            // The emitted number is passed through createArguments so that PhoneLoginScene opens
            // with it already filled in.
            push(PhoneLoginScene::class, PhoneLoginScene.createArguments(it))
        }
    }
}
