/*
 * Lets the user type the text for one profile field and decides whether Next is enabled for it.
 * The text watcher set up in init reruns checkNextButtonEnabled after every edit, and that check
 * applies a rule for each field to the trimmed input. clickNextButtonIntercept checks the input
 * again on submit, then either stops there or stores the text in mImprovePage.value and calls the
 * base method.
 */
package com.free.hookup.dating.apps.wild.business.profile.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.extension.checkEmail
import com.quavimex.android.extension.setVisible
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

class ImproveProfileInputFragment : ImproveProfileFragment() {

    companion object {
        fun newInstance(field: String): ImproveProfileInputFragment {
            val fragment = ImproveProfileInputFragment()
            fragment.arguments = bundleOf("improve_page_field_key" to field)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_input
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<EditText>(R.id.etInput).hint = mImprovePage.hint
        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                checkNextButtonEnabled()
            }
        })
    }

    override fun checkNextButtonEnabled() {
        val inputString = getInputString()
        val length = inputString.length
        // Email shows the error text while checkEmail fails. A referral code may stay empty. Any
        // other field needs at least one character left after trimming, so "  " keeps Next
        // disabled.
        if (fieldKey == "email") {
            val checkEmail = inputString.checkEmail()
            findViewById<TextView>(R.id.tvError).setVisible(!checkEmail)
            findViewById<TextView>(R.id.tvError).setText(R.string.verify_email_error_tips)
            mImprovePageController.setNextButtonEnabled(checkEmail)
        } else if (fieldKey == "referred_code") {
            mImprovePageController.setNextButtonEnabled(true)
        } else {
            mImprovePageController.setNextButtonEnabled(length > 0)
        }
    }

    private fun getInputString(): String {
        return findViewById<EditText>(R.id.etInput).text.toString().trim()
    }

    override fun clickNextButtonIntercept(): Boolean {
        val inputString = getInputString()
        // Email goes to updateEmail and returns true, so it is never written to mImprovePage.value
        // and the base method is not called.
        if (fieldKey == "email") {
            mImprovePageController.updateEmail(getInputString())
            return true
        }
        if (fieldKey == "username") {
            if (inputString.contains(" ")) {
                toast(R.string.username_is_invalid)
                return true
            } else if (3 > inputString.length || 12 < inputString.length) {
                toast(R.string.username_is_invalid)
                return true
            }
        }
        mImprovePage.value = findViewById<EditText>(R.id.etInput).text.toString().trim()
        return super.clickNextButtonIntercept()
    }

    override fun onResume() {
        super.onResume()
        // Puts the cursor after any existing text. The keyboard opens, after a 100 ms delay, only
        // when the field is still blank.
        findViewById<EditText>(R.id.etInput).setSelection(findViewById<EditText>(R.id.etInput).length())
        if (findViewById<EditText>(R.id.etInput).text.trim().isBlank()) {
            QMUIKeyboardHelper.showKeyboard(findViewById<EditText>(R.id.etInput), 100)
        }
    }
}
