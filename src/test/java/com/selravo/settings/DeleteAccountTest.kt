package com.selravo.settings

import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 55: deleting the account for a listed reason calls user/delete, logs out and goes to the launcher. */
class DeleteAccountTest : SettingsAppTest() {
    @Test
    fun accountIsDeleted() = openSettings("uma") { activity ->
        activity.top.click(R.id.setting_delete_account_btn)
        activity.giveReason(activity.getString(R.string.delete_reason_2))
        activity.clickText(activity.getString(R.string.settings_delete_account))
        assertFalse(AccountStore.isLogin)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
