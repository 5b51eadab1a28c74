package com.selravo.settings

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.business.account.adapter.DeleteReasonsAdapter
import com.selravo.business.account.fragment.DeleteScene
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 55: on the deactivate page, "pause" hides the profile from all (user/settings) instead and stays signed in. */
class PauseAccountTest : SettingsAppTest() {
    @Test
    fun accountIsPaused() = openSettings("vera") { activity ->
        activity.top.click(R.id.setting_deactivate_account_btn)
        assertTrue(activity.top is DeleteScene)
        val rv = activity.top.requireView().findViewById<RecyclerView>(R.id.user_delete_reasons_rv)
        val footer = (rv.adapter as DeleteReasonsAdapter).footerLayout!!
        footer.findViewById<EditText>(R.id.account_delete_reasons_edit).setText("Taking a short break")
        idle()
        footer.findViewById<android.view.View>(R.id.account_delete_btn).performClick()
        idle()
        activity.clickText(activity.getString(R.string.settings_pause_account))
        assertEquals(1, AccountStore.setting.hideFromAll)
        assertTrue(AccountStore.isLogin)
        assertTrue(activity.top is SettingsScene)
    }
}
