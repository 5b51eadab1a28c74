package com.selravo.onboarding

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class BlockContactsTest : AppTest() {
    @Test
    fun newUserBlocksAPhoneContact() {
        DeviceContacts.install("Zoe Park" to listOf("+1 555 0100", "zoe@example.com"))
        val main = signIn("sami", like = "200003")
        // What a new registration lacks and this page asks for.
        AccountStore.matchGender = 0
        main.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        main.onActivity { activity ->
            idle()
            val page = activity.top as BlockContactsTabScene
            page.click(R.id.contacts_access_btn)
            activity.answerPermissionRequest(grant = true)
            waitFor { page.requireView().findViewById<RecyclerView>(R.id.contacts_rv).adapter!!.itemCount == 1 }
            val list = page.requireView().findViewById<RecyclerView>(R.id.contacts_rv)
            list.measure(0, 0); list.layout(0, 0, 720, 1280)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            page.click(R.id.contacts_block_btn)
            waitFor { activity.top is MainScene }
        }
        val blocked = runBlocking { GlobalContext.get().get<RemoteRepository>().getBlockContacts() } as ApiResponse.Success
        val rows = blocked.data.getJSONArray("contacts")
        assertEquals(2, rows.length())
        assertEquals("Zoe Park", rows.getJSONObject(0).getString("username"))
        assertTrue((0 until 2).any { rows.getJSONObject(it).getString("email") == "zoe@example.com" })
    }
}
