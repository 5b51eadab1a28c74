package com.selravo.settings

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.selravo.R
import com.selravo.business.account.fragment.settings.EditNameScene
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.core.account.AccountStore
import com.selravo.discover.later
import com.selravo.discover.viewWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 48: a new name goes to user/update and into the account; a too short one is refused. */
class EditNameTest : SettingsAppTest() {
    @Test
    fun nameIsChanged() = openSettings("pia") { activity ->
        activity.top.click(R.id.setting_edit_name_text)
        val edit = activity.top.requireView().findViewById<EditText>(R.id.profile_name_edit)
        edit.setText("ab")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertTrue(activity.top is EditNameScene)
        later(4) // the error banner over the top bar goes

        edit.setText("Piano")
        touch(viewWithText(activity.top.requireView(), activity.getString(R.string.button_save)))
        assertTrue(activity.top is SettingsScene)
        assertEquals("Piano", AccountStore.username)
    }
}
