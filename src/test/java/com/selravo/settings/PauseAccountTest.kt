package com.selravo.settings

import com.selravo.R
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
        activity.giveReason("Taking a short break")
        activity.clickText(activity.getString(R.string.settings_pause_account))
        assertEquals(1, AccountStore.setting.hideFromAll)
        assertTrue(AccountStore.isLogin)
        assertTrue(activity.top is SettingsScene)
    }
}
