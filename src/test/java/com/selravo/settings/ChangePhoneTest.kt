package com.selravo.settings

import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.business.account.fragment.settings.LinkedScene
import com.selravo.business.login.fragment.PhoneLoginScene
import com.selravo.common.CacheKey
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 49: the phone row of the linked sign-ins opens the phone screen in update mode, and a sent code changes the phone. */
class ChangePhoneTest : SettingsAppTest() {
    @Test
    fun phoneIsChanged() = openSettings("xena") { activity ->
        // send_sms is sealed with keys the program doesn't have (see signin/SignInScreens.useServerKeys):
        // only the test hands it the stand-in server's own.
        CacheKey.apiIv = server.apiIv()
        CacheKey.apiRsaKey = server.apiRsaPublicKey()
        activity.top.click(R.id.setting_liked_account_text)
        assertTrue(activity.top is LinkedScene)
        val rows = activity.top.requireView().findViewById<RecyclerView>(R.id.account_linked_rv)
        // Signed in with Google: [current, Google, other, Phone, Facebook, Email].
        rows.layoutManager!!.findViewByPosition(3)!!.performClick()
        idle()
        val phone = activity.top as PhoneLoginScene
        phone.requireView().findViewById<EditText>(R.id.login_phone_number_edit).setText("4155550123")
        phone.click(R.id.login_continue_btn)
        val code = server.codeFor("14155550123")!!
        val boxes = phone.requireView().findViewById<LinearLayout>(R.id.login_enter_code_pcv)
        (boxes.getChildAt(0) as EditText).setText(code)
        idle()
        assertEquals("14155550123", AccountStore.phone)
        assertTrue(activity.top is LinkedScene)
    }
}
