package com.selravo.onboarding

import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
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

class BlockContactsTest : AppTest() {
    private fun blockedOnServer(): JSONArray =
        (runBlocking { GlobalContext.get().get<RemoteRepository>().getBlockContacts() } as ApiResponse.Success).data.getJSONArray("contacts")

    private fun Scene.touch(id: Int) = touch(requireView().findViewById<View>(id))

    @Test
    fun userBlocksAPhoneContactFromSettings() {
        // Robolectric's device has no SIM or network country: the upload names the view model's initial region, the US.
        DeviceContacts.install("Zoe Park" to listOf("+1 555 0100", "zoe@example.com"))
        signIn("sami", like = "200003").onActivity { activity ->
            // The account tab, settings, block contacts.
            touch((activity.top as MainScene).requireView().findViewById<ViewGroup>(R.id.main_bottom_tab).getChildAt(4))
            activity.top.touch(R.id.account_settings_btn)
            // Its row lies below the screen's fold.
            activity.top.click(R.id.setting_block_contacts_btn)
            val page = activity.top as BlockContactsTabScene
            page.touch(R.id.contacts_access_btn)
            activity.answerPermissionRequest(grant = true)
            // The contact's row (until the contacts are read, the list shows its one empty-view row).
            waitFor { findText("Zoe Park") != null }
            touch(findText("Zoe Park")!!)
            // The contacts tab's button (the blocked tab has one of its own).
            page.findSceneByTag("android:switcher:0")!!.touch(R.id.contacts_block_btn)
            waitFor { blockedOnServer().length() == 2 }
        }
        val rows = blockedOnServer()
        assertEquals("Zoe Park", rows.getJSONObject(0).getString("username"))
        assertTrue((0 until 2).any { rows.getJSONObject(it).getString("email") == "zoe@example.com" })
    }
}
