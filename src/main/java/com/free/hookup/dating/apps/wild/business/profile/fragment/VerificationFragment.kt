/*
 * Takes and uploads a verification photo, in an optional or a mandatory mode chosen by a boolean
 * argument read in onCreate. init bolds the step labels in the instruction text, shows the help
 * link only for a failed status, and wires the button to the camera with request code 2.
 * onActivityResult hands the captured path to updateVerificationImage, which uploads it, marks the
 * status as waiting, posts an update event and closes the screen. While mandatory is true, back
 * presses are swallowed, so a successful upload is the way out.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.BrowserActivity
import com.free.hookup.dating.apps.wild.api.RestClient
import com.free.hookup.dating.apps.wild.api.schedulersTransformer
import com.free.hookup.dating.apps.wild.api.subscribeEx
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.busevent.UpdateMineUIEvent
import com.free.hookup.dating.apps.wild.constant.AppConstant
import com.quavimex.android.extension.setVisible
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.base.bus.EventBusManager
import com.quavimex.base.photo.PhotoManager
import com.quavimex.base.photo.internal.entity.CaptureStrategy
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.File

//验证照片-默认（非必要验证）、强制验证（必要验证）
class VerificationFragment : KFragment() {

    companion object {
        const val KEY_MANDATORY_VERIFICATION = "key_mandatory_verification"

        fun newInstance(verification: Boolean): VerificationFragment {
            val fragment = VerificationFragment()
            val args = Bundle()
            args.putBoolean(KEY_MANDATORY_VERIFICATION, verification)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Cleared after a successful upload, which lifts the back-press block in onBackPressedSupport.
     */
    var mandatory = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to optional mode.
        mandatory = arguments?.getBoolean(KEY_MANDATORY_VERIFICATION, false) ?: false
    }

    override fun init(savedInstanceState: Bundle?) {
        if (mandatory) {
            initTopbar(R.string.verify_photo_title, false)
        } else {
            initTopbar(R.string.verify_photo_title)
        }

        val tvVerificationContent = requireView().findViewById<TextView>(R.id.tv_verification_content)
        // Indexes found in s line up with ss because ss is built from the same string.
        var s = tvVerificationContent.text.toString()
        val ss = SpannableString(s)
        addSpan(ss, s, "Step 1")
        addSpan(ss, s, "Step 2")
        requireView().findViewById<TextView>(R.id.tv_verification_content).text = ss

        requireView().findViewById<TextView>(R.id.tv_verification_fail).setOnClickListener {
            BrowserActivity.intentTo(mActivity, AppConstant.faqHtml)
        }
        //根据照片验证状态决定是否展示提示
        requireView().findViewById<TextView>(R.id.tv_verification_fail).setVisible(userDataManager.userStore.photoVerifiedStatus == AppConstant.verifyStatusVerifyFaild)
        val btnVerify = requireView().findViewById<QMUIRoundButton>(R.id.verification_photo)
        btnVerify.setOnClickListener {
            // takePhoto runs only when checkFastClick returns true.
            if (AndroidUtils.checkFastClick()) {
                takePhoto()
            }
        }
    }

    private fun takePhoto() {
        // Request code 2 must match the check in onActivityResult, or the captured photo is never
        // uploaded.
        PhotoManager.from(this)
                .takePhoto()
                .theme(R.style.Photo)
                .captureStrategy(CaptureStrategy("com.free.hookup.dating.apps.wild.fileprovider"))
                .forResult(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Cancelled captures and other request codes are ignored.
            if (requestCode == 2) {
                val scissorsResult = PhotoManager.obtainPathResult(data)
                scissorsResult?.let { scissors ->
                    if (!scissors.path.path.isNullOrEmpty()) {
                        // Null or empty paths are skipped, so no upload starts.
                        updateVerificationImage(scissors.path.path)
                    }
                }
            }
        }
    }

    /**
     * Styles every occurrence of spanStr: bold over the whole label, italic on its last character
     * and 1.3x size. For s "Step 1 ... Step 2" and "Step 1", the match at 0 gives bold and size
     * over 0 to 6 and italic over 5 to 6, then the search resumes at 6. The empty check matters
     * because indexOf of "" returns the start index every time, so the loop would never end.
     */
    private fun addSpan(ss: SpannableString, s: String, spanStr: String) {
        var index = s.indexOf(spanStr)
        // 对每一处出现的子字符串，从其起始位置开始设置样式，循环查找下一处即可
        if (spanStr.isNotEmpty()) {
            while (index > -1) {
                val end = index + spanStr.length
                ss.setSpan(StyleSpan(Typeface.BOLD), index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(StyleSpan(Typeface.ITALIC), end - 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(RelativeSizeSpan(1.3f), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Resuming at end means overlapping matches are not styled.
                index = s.indexOf(spanStr, end)
            }
        }
    }

    private fun updateVerificationImage(filepath: String?) {

        filepath?.let { path ->
            val file = File(path)

            // The dialog is dismissed in the third callback passed to subscribeEx.
            showLoadingDialog()
            addSubscribe(RestClient.instance
                    .uploadVerificationPhoto(file)
                    .schedulersTransformer()
                    .subscribeEx({
                        // The status is set before the event is posted, so listeners reading it
                        // see the waiting value.
                        userDataManager.userStore.photoVerifiedStatus = AppConstant.verifyStatusWaitingVerify
                        EventBusManager.getInstance().post(UpdateMineUIEvent())
                        mandatory = false
                        finish()
                    }, {
                        toast(errorMessage())
                    }, {
                        dismissLoadingDialog()
                    }))
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the back press in mandatory mode.
        return if (mandatory) {
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun getLayoutId() = R.layout.fragment_verification
}
