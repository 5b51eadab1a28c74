/*
 * Shows the user's referral code and referral progress, and lets them copy the code or share it
 * through a system chooser. init sets up the static text and click listeners and starts the
 * referral-code request; the request's onNext then fills tvCode, the stored coin total, the
 * counters and the progress dots. Copy and share both read tvCode's current text, so they do
 * nothing until the request has filled it. Every request shows the loading dialog first and
 * dismisses it in onComplete.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.LinearLayout
import android.widget.TextView

import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class InviteFragment : KFragment() {

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.invite_and_earn)

        // The request runs while the rest of init continues; its result is applied later in
        // getInviteCode's onNext.
        getInviteCode()

        val toast = getString(R.string.free_trial_of_7_day)
        val source = "${getString(R.string.free_trial_message)} $toast"
        // indexOf returns the first match, so if the message text itself contains the trial
        // phrase, that earlier copy is the one made bold.
        val pos = source.indexOf(toast)
        val endPos = pos + toast.length

        val spannableStringBuilder = SpannableStringBuilder(source)
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), pos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tvTips).text = spannableStringBuilder

        requireView().findViewById<TextView>(R.id.tvCode).setOnClickListener {
            copy(requireView().findViewById<TextView>(R.id.tvCode).text.toString())
        }

        requireView().findViewById<QMUIRoundButton>(R.id.btnInvite).setOnClickListener {
            shareContent()
        }
    }

    private fun copy(text: String?) {
        if (text.isNullOrEmpty())
            return

        // The clipboard service comes from mActivity rather than the fragment.
        val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text))

        toast(R.string.promo_code_pasted)
    }

    private fun shareContent() {
        // An empty code means the referral request has not filled the view yet, so no share sheet
        // opens.
        val code = requireView().findViewById<TextView>(R.id.tvCode).text.toString()
        if (code.isEmpty())
            return

        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.try_out_app, code))
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, getString(R.string.invite_friends)))
    }

    @SuppressLint("CheckResult")
    private fun emailVerify() {
        showLoadingDialog()
        addSubscribe(RestClient.getInstance().emailVerify()
                .schedulersTransformer()
                .subscribeEx(onNext = {
                    if (it.optInt("ret") == 1) {
                        // emailVerified is set only when ret is 1, but the sent toast appears for
                        // any successful response.
                        userDataManager.userStore.emailVerified = 1
                    }

                    toast(R.string.verify_email_sent)
                }, onError = {
                    toast(it.errorMessage())
                }, onComplete = {
                    dismissLoadingDialog()
                }))
    }

    @SuppressLint("CheckResult")
    private fun getInviteCode() {
        showLoadingDialog()
        addSubscribe(RestClient.getInstance().myReferringCode()
                .schedulersTransformer()
                .subscribeEx(onNext = {
                    val code = it.optString("referring_code")
                    requireView().findViewById<TextView>(R.id.tvCode).text = code

                    val allCoins = it.optInt("all_coins")
                    userDataManager.userStore.editCoinsStatus {
                        this.allCoins = allCoins
                    }

                    val registeredCount = it.optInt("all_referred_cnt")
                    val count = registeredCount % 2
                    val usableCount = it.optInt("usable_referred_cnt")
                    requireView().findViewById<TextView>(R.id.tvRegistered).text = getString(R.string.registered_format, if (registeredCount > 0 && count == 0) 2 else count)

                    val temp = registeredCount - usableCount
                    val probably  = if (temp > 0) ((temp / 2) * 7) else 0
                    requireView().findViewById<TextView>(R.id.tvEarnedCount).text = getString(R.string.earned_free_trial_vip_format, probably)
                    requireView().findViewById<LinearLayout>(R.id.friendsCountLayout).apply {
                        // Dots are dimmed to 0.3 or lit at 1. They are all dimmed when no one
                        // registered and all lit for a positive even total. For an odd total,
                        // count is 1, so only the first child is lit.
                        for (i in 0 until childCount) {
                            getChildAt(i).apply {
                                alpha = when {
                                    registeredCount == 0 -> 0.3f
                                    count == 0 -> 1f
                                    else -> if (count > i) 1f else 0.3f
                                }
                            }
                        }
                    }

                }, onError = {
                    toast(it.errorMessage())
                }, onComplete = {
                    dismissLoadingDialog()
                }))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_invite
    }

}
