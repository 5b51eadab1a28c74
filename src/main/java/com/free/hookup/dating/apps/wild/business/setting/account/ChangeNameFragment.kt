/*
 * Lets the user edit their username, prefilled from the user store. The top bar's right image
 * button, or the keyboard's done/enter action, runs changeName. Valid text is sent to
 * MainActivity.modifyUserProfile and the screen closes. Invalid text keeps the screen open with a
 * toast and the keyboard shown again.
 */
package com.free.hookup.dating.apps.wild.business.setting.account

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.extension.checkFirstName
import com.free.hookup.dating.apps.wild.extension.showKeyboardForEditText
import com.quavimex.android.utils.AndroidUtils
import com.quavimex.ui.kotterknife.bindView
import com.qmuiteam.qmui.util.QMUIViewHelper

class ChangeNameFragment : KFragment() {

    private val username: EditText by bindView(R.id.et_username)

    override fun getLayoutId() = R.layout.fragment_change_name

    override fun editMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun init(savedInstanceState: Bundle?) {
        // The !! throws if initTopbar returns null. The button id is generated at runtime, and a
        // click runs changeName only when checkFastClick returns true.
        initTopbar(R.string.change_name)!!.addRightImageButton(R.drawable.button_select_n, QMUIViewHelper.generateViewId()).setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                changeName()
            }
        }
        username.setText(userDataManager.getUserStore().username)
        // Returning true consumes the action; other actions return false and go to the default
        // handling. This path is not gated by checkFastClick.
        username.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                changeName()
                true
            } else {
                false
            }
        }
    }

    private fun changeName() {
        val firstName = username.text.toString().trim()
        if (!checkFirstName(firstName)) {
            toast(R.string.username_is_invalid)
            // Reopens the keyboard on the field so the name can be corrected at once.
            showKeyboardForEditText(getMActivity() as Activity, username)
            return
        }
        val map = mutableMapOf<String, String>()
        // The map holds one entry, the trimmed name under "username". The cast on the next line
        // throws if the host activity is not MainActivity.
        map["username"] = firstName
        (getMActivity() as MainActivity).modifyUserProfile(map)
        // The screen closes right after the request is handed off, without waiting for its result.
        finish()
    }


}
