/*
 * Collects the old, new and confirmation passwords and checks them when the save button is
 * clicked. The checks run in a fixed order: checkPassword on all three values first, then whether
 * old and new are equal, then whether the confirmation matches. Only the first failure shows a
 * toast, and the screen stays open. When every check passes, old and new go to
 * MainActivity.changePassword and the screen closes.
 */
package com.free.hookup.dating.apps.wild.business.setting.account

import android.os.Bundle
import android.view.WindowManager
import android.widget.EditText
import com.free.hookup.dating.apps.wild.R
import com.free.hookup.dating.apps.wild.activitys.MainActivity
import com.free.hookup.dating.apps.wild.base.KFragment
import com.free.hookup.dating.apps.wild.base.initTopbar
import com.free.hookup.dating.apps.wild.extension.checkPassword
import com.quavimex.android.extension.passwordFix
import com.quavimex.android.utils.AndroidUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ChangePasswordFragment : KFragment() {

    override fun getLayoutId() = R.layout.fragment_change_password

    override fun editMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun init(savedInstanceState: Bundle?) {
        initTopbar(R.string.change_password)

        val oldPassword: EditText = requireView().findViewById(R.id.et_oldpassword)
        oldPassword.passwordFix()

        val newPassword: EditText = requireView().findViewById(R.id.et_newpassword)
        newPassword.passwordFix()

        val confirmPassword: EditText = requireView().findViewById(R.id.et_confirm_newpassword)
        confirmPassword.passwordFix()

        val btnSave: QMUIRoundButton = requireView().findViewById(R.id.btn_save)
        btnSave.setOnClickListener {
            if (AndroidUtils.checkFastClick()) {
                // The fields are looked up again by id at click time, so these reads use the same
                // views as the locals above. Trimming drops leading and trailing spaces before any
                // check.
                val oldPd = requireView().findViewById<EditText>(R.id.et_oldpassword).text.toString().trim()
                val newPd = requireView().findViewById<EditText>(R.id.et_newpassword).text.toString().trim()
                val confirmNewPd = requireView().findViewById<EditText>(R.id.et_confirm_newpassword).text.toString().trim()
                // Every value is checked with 6 and 16. If any one fails, only the generic
                // invalid-password toast is shown, even when the old and new values also match
                // each other.
                if (checkPassword(oldPd, 6, 16) && checkPassword(newPd, 6, 16) && checkPassword(confirmNewPd, 6, 16)) {
                    // Because equality is tested before the confirmation match, old "abcdef" with
                    // new "abcdef" and confirmation "xyz123" shows the same-password message.
                    if (oldPd == newPd) {
                        toast(R.string.new_password_is_the_same_as_the_old_password)
                    } else if (confirmNewPd != newPd) {
                        toast(R.string.new_password_is_not_match)
                    } else {
                        // The cast throws if the host is not MainActivity. finish runs without
                        // waiting for changePassword's outcome.
                        val mainActivity = (getMActivity() as MainActivity)
                        mainActivity.changePassword(oldPd, newPd)
                        finish()
                    }
                } else {
                    toast(R.string.password_is_invalid)
                }
            }
        }
    }

}
