package com.selravo.onboarding

import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class BlockContactsTest : AppTest() {
    private fun blockedOnServer(): JSONArray =
        (runBlocking { GlobalContext.get().get<RemoteRepository>().getBlockContacts() } as ApiResponse.Success).data.getJSONArray("contacts")

    @Test
    fun userBlocksAPhoneContactFromSettings() {
        // A phone with a SIM from the US: the upload names the SIM's country.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        DeviceContacts.install("Zoe Park" to listOf("+1 555 0100", "zoe@example.com"))
        signIn("sami", like = "200003").onActivity { activity ->
            // The account tab, settings, block contacts.
            (activity.top as MainScene).requireView().findViewById<ViewGroup>(R.id.main_bottom_tab).getChildAt(4).performClick()
            idle()
            activity.top.click(R.id.account_settings_btn)
            activity.top.click(R.id.setting_block_contacts_btn)
            val page = activity.top as BlockContactsTabScene
            page.click(R.id.contacts_access_btn)
            activity.answerPermissionRequest(grant = true)
            // The contact's row (until the contacts are read, the list shows its one empty-view row).
            waitFor { findText("Zoe Park") != null }
            clickText("Zoe Park")
            // The contacts tab's button (the blocked tab has one of its own).
            page.findSceneByTag("android:switcher:0")!!.click(R.id.contacts_block_btn)
            waitFor { blockedOnServer().length() == 2 }
        }
        val rows = blockedOnServer()
        assertEquals("Zoe Park", rows.getJSONObject(0).getString("username"))
        assertTrue((0 until 2).any { rows.getJSONObject(it).getString("email") == "zoe@example.com" })
    }
}
