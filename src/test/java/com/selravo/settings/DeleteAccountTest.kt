package com.selravo.settings

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.business.account.adapter.DeleteReasonsAdapter
import com.selravo.business.account.fragment.DeleteScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 55: deleting the account with a written reason calls user/delete, logs out and goes to the launcher. */
class DeleteAccountTest : SettingsAppTest() {
    @Test
    fun accountIsDeleted() = openSettings("uma") { activity ->
        activity.top.click(R.id.setting_delete_account_btn)
        assertTrue(activity.top is DeleteScene)
        val rv = activity.top.requireView().findViewById<RecyclerView>(R.id.user_delete_reasons_rv)
        val footer = (rv.adapter as DeleteReasonsAdapter).footerLayout!!
        footer.findViewById<EditText>(R.id.account_delete_reasons_edit).setText("I met someone here")
        idle()
        footer.findViewById<android.view.View>(R.id.account_delete_btn).performClick()
        idle()
        activity.clickText(activity.getString(R.string.settings_delete_account))
        assertFalse(AccountStore.isLogin)
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
