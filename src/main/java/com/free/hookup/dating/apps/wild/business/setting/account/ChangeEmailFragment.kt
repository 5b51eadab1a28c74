/*
 * Lets the user add or change the account email, ask for a verification mail, and open the
 * change-password or forgot-password screens. When the screen opens, it loads the server's
 * verification status into mStatus. A text watcher recomputes the button state, the tip or error
 * text and the verified badge after every edit. A verification click goes ahead only once mStatus
 * is loaded and allows sending today. A successful send stores the typed email locally as
 * unverified.
 */
package com.free.hookup.dating.apps.wild.business.setting.account

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import com.chibatching.kotpref.bulk
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.business.splash.ForgetPasswordFragment
import com.free.hookup.dating.apps.wild.extension.checkEmail
import com.free.hookup.dating.apps.wild.manager.JsonManager
import com.quavimex.android.utils.AndroidUtils
import kotlinx.android.synthetic.main.fragment_change_email.*

class ChangeEmailFragment : KFragment() {

    // tipColor is for neutral hints in tvError and errorColor is for the invalid-address message.
    private var tipColor: Int = Color.parseColor("#999999")
    private var errorColor: Int = Color.parseColor("#FFFB2237")
    // Stays null until emailVerifyStatus succeeds; while it is null, verification() does nothing.
    private var mStatus: EmailStatus? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_email
    }

    override fun editMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    override fun init(savedInstanceState: Bundle?) {

        // The title depends only on whether an email is stored.
        initTopbar(if (userDataManager.userStore.email.isNullOrEmpty()) R.string.add_email else R.string.change_email)
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val text = editable?.toString()?.trim() ?: ""
                // Despite its name, error is true when the text passes checkEmail: the true branch
                // enables the button, and false shows the invalid-address tip.
                val error = checkEmail(text)
                val isVerified = userDataManager.userStore.emailVerified == 1
                val email = userDataManager.userStore.email

                btnVerification.isEnabled = error && (text != email || !isVerified)

                if (error) {
                    // Retyping the stored but unverified address shows the sent-verification hint.
                    if (text == email && !isVerified) {
                        tvError.visibility = View.VISIBLE
                        tvError.setText(R.string.sent_verification_email)
                        tvError.setTextColor(tipColor)

                    } else {
                        tvError.visibility = View.GONE
                    }
                } else {
                    tvError.visibility = View.VISIBLE
                    tvError.setText(R.string.verify_email_error_tips)
                    tvError.setTextColor(errorColor)
                }

                // The badge shows only when the typed text equals the stored email and that email
                // is verified; INVISIBLE keeps the badge's space in the layout.
                tvEmailVerified.visibility = when (isVerified && text == email) {
                    true -> View.VISIBLE
                    else -> View.INVISIBLE
                }

            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
        })

        // Set after the watcher is attached, so the watcher runs for the stored email and sets up
        // the button and the messages.
        etEmail.setText(userDataManager.userStore.email)
        btnVerification.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                verification()
            }
        }

        // Runs after the watcher's first pass, so its asynchronous result can override the badge
        // and hint for the stored email.
        emailVerifyStatus()

        btnChangePassword.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                start(ChangePasswordFragment())
            }
        }

        btnForgot.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                start(ForgetPasswordFragment())
            }
        }
    }

    private fun verification() {
        // A click before the status loads, or after loading failed, does nothing; when
        // todayCanSend isn't 1, a toast reports the limit.
        mStatus?.also {
            if (it.todayCanSend == 1) {
                emailVerify()
            } else {
                toast(R.string.max_send_email_error_tips)
            }
        }
    }

    // Parses the response into EmailStatus and updates the badge and hint only if the server's
    // email equals the stored one; otherwise the watcher's state stays.
    private fun emailVerifyStatus() {
        showLoadingDialog()
        addSubscribe(
            RestClient.getInstance().emailVerifyStatus().compose(schedulersTransformer())
                .subscribeEx(
                    onNext = {
                        mStatus = JsonManager.parseObject(it.toString(), EmailStatus::class.java)
                        val email = userDataManager.userStore.email
                        if (email == mStatus!!.email) {
                            tvEmailVerified.visibility =
                                if (mStatus!!.emailVerified == 1) View.VISIBLE else View.INVISIBLE

                            // This only ever shows the hint and never hides it.
                            if (mStatus!!.isSend == 1) {
                                tvError.visibility = View.VISIBLE
                                tvError.setText(R.string.sent_verification_email)
                                tvError.setTextColor(tipColor)
                            }
                        }
                    },

                    onError = {
                        toast(it.errorMessage())
                    },

                    onComplete = { dismissLoadingDialog() }
                )
        )

    }

    private fun emailVerify() {
        showLoadingDialog()
        // emailVerify() is called with no arguments, so this trimmed text is used only for the
        // local store update on success.
        val email = etEmail.text.toString().trim()

        addSubscribe(
            RestClient.getInstance().emailVerify().compose(schedulersTransformer())
                .subscribeEx(
                    onNext = {
                        dismissLoadingDialog()
                        tvError?.also {
                            it.visibility = View.VISIBLE
                            it.setTextColor(tipColor)
                            it?.setText(R.string.sent_verification_email)
                        }

                        userDataManager.userStore.bulk {
                            // Both fields are written in one kotpref bulk batch; resetting
                            // emailVerified to 0 makes the watcher treat the new address as
                            // unverified.
                            this.email = email
                            emailVerified = 0
                        }
                    },

                    onError = { toast(it.errorMessage()) },

                    onComplete = { dismissLoadingDialog() }

                )
        )
    }

}
