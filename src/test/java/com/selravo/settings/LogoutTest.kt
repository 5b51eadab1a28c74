package com.selravo.settings

import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 54 and its rule: log out calls user/logout, clears the stored session and goes back to the launcher. */
class LogoutTest : SettingsAppTest() {
    @Test
    fun logoutClearsSession() = openSettings("tara") { activity ->
        assertTrue(AccountStore.isLogin)
        activity.top.click(R.id.setting_logout_btn)
        activity.pickListItem(0)
        assertFalse(AccountStore.isLogin)
        assertEquals("", AccountStore.sessionId)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
