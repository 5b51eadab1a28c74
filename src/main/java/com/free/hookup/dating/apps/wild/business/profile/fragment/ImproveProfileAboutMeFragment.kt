/*
 * Improve-profile page for the about-me text, bound to the "about_me" page data. Every edit
 * re-evaluates the next button, which is enabled for empty input or for at least 10 trimmed
 * characters. Pressing next with 1 to 9 characters shows a toast and returns true. Otherwise the
 * trimmed text is stored as the page value before the base hook runs.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.free.hookup.dating.apps.wild.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import kotlinx.android.synthetic.main.fragment_improve_aboutme.*

/**
 * Aboutme
 */
class ImproveProfileAboutMeFragment : ImproveProfileFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_aboutme
    }

    override fun initFieldKey() {
        fieldKey = "about_me"
    }

    override fun init(savedInstanceState: Bundle?) {
        etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkNextButtonEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private val inputString: String
        get() = etInput.text.toString().trim()

    // For example, "hello" (5 characters) is stopped here, while an empty field passes and stores
    // "" as the value.
    override fun clickNextButtonIntercept(): Boolean {
        val inputString = inputString
        val length = inputString.length
        if (length in 1..9) {
            toast(R.string.about_me_is_required)
            return true
        }
        mImprovePage.value = inputString
        return super.clickNextButtonIntercept()
    }
    override fun checkNextButtonEnabled() {
        val inputString = inputString
        mImprovePageController.setNextButtonEnabled(inputString.isEmpty() || inputString.length >= 10)
    }

    override fun onResume() {
        super.onResume()
        etInput.setSelection(etInput.length())//定位光标到末尾
        // The keyboard opens only when the field is blank, so a prefilled page keeps the whole
        // screen visible.
        if (etInput.text.trim().isBlank()){
            QMUIKeyboardHelper.showKeyboard(etInput, 100)
        }
    }
}
