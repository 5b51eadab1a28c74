package com.selravo.onboarding

import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.discover.viewWithText
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class BlockContactsTest : AppTest() {
    private fun blockedOnServer(): JSONArray =
        (runBlocking { GlobalContext.get().get<RemoteRepository>().getBlockContacts() } as ApiResponse.Success).data.getJSONArray("contacts")

    private fun Scene.touch(id: Int) = touch(requireView().findViewById<View>(id))

    @Test
    fun userBlocksAPhoneContactFromSettings() {
        // Robolectric's device has no SIM or network country: the upload names the view model's initial region, the US.
        DeviceContacts.install("Zoe Park" to listOf("+1 555 0100", "zoe@example.com"), "Ben Ortiz" to listOf("+1 555 0111"))
        signIn("sami", like = "200003").onActivity { activity ->
            // Ben was blocked earlier by an e-mail address only; his phone is not blocked.
            runBlocking {
                GlobalContext.get().get<RemoteRepository>()
                    .uploadBlockContacts("US", "1", """[{"username":"Ben Ortiz","emails":["ben@example.com"]}]""")
            }
            // The account tab, settings, block contacts.
            touch((activity.top as MainScene).requireView().findViewById<ViewGroup>(R.id.main_bottom_tab).getChildAt(4))
            activity.top.touch(R.id.account_settings_btn)
            // Its row lies below the screen's fold.
            activity.top.click(R.id.setting_block_contacts_btn)
            val page = activity.top as BlockContactsTabScene
            // It opens on the blocked tab, which lists Ben; the tab bar's first tab is the contacts tab.
            waitFor { findText("Ben Ortiz") != null }
            touch((page.requireView().findViewById<ViewGroup>(R.id.contacts_tab_segment).getChildAt(0) as ViewGroup).getChildAt(0))
            page.touch(R.id.contacts_access_btn)
            activity.answerPermissionRequest(grant = true)
            // The contact's row (until the contacts are read, the list shows its one empty-view row).
            waitFor { findText("Zoe Park") != null }
            // Ben's phone is not blocked, so the contacts tab lists him too.
            assertTrue("Ben is not listed", runCatching { viewWithText(page.findSceneByTag("android:switcher:0")!!.requireView(), "Ben Ortiz") }.isSuccess)
            touch(findText("Zoe Park")!!)
            // The contacts tab's button (the blocked tab has one of its own).
            page.findSceneByTag("android:switcher:0")!!.touch(R.id.contacts_block_btn)
            waitFor { blockedOnServer().length() == 3 }
        }
        // Ben's row comes first.
        val rows = blockedOnServer()
        assertEquals("Zoe Park", rows.getJSONObject(1).getString("username"))
        assertTrue((1 until 3).any { rows.getJSONObject(it).getString("email") == "zoe@example.com" })
    }
}
