/*
 * Blocks member 200001 through RemoteRepository, taken from Koin, before opening BlockedListScene.
 * It then taps that row's unblock button. Both the adapter's data and the server's first page of
 * the blocked list must end up empty.
 */
package com.selravo.settings

import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.business.account.adapter.BlockedListAdapter
import com.selravo.business.account.fragment.settings.BlockedListScene
import com.selravo.common.http.ApiResponse
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Job 50: the blocked list shows a blocked member, and unblock removes them here and on the server. */
class BlockedListTest : SettingsAppTest() {
    @Test
    fun unblockRemovesMember() = openSettings("wes") { activity ->
        val repository = GlobalContext.get().get<RemoteRepository>()
        // The block is made before the scene opens, so the list loads with the member already in
        // it.
        runBlocking { repository.blockUser("200001", false) }
        activity.top.click(R.id.setting_block_list_text)
        assertTrue(activity.top is BlockedListScene)
        val rv = activity.top.requireView().findViewById<RecyclerView>(R.id.blocked_list_rv)
        val adapter = rv.adapter as BlockedListAdapter
        assertEquals(listOf("200001"), adapter.data.map { it.userId })
        // Row 0 must already be laid out, or findViewByPosition returns null and !! fails the
        // test.
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<android.view.View>(R.id.contact_unblock_btn).performClick()
        idle()
        assertTrue(adapter.data.isEmpty())
        // Page 0 of up to 20. The cast fails the test if the request did not succeed.
        val onServer = runBlocking { repository.getBlockedList(0, 20) } as ApiResponse.Success
        assertEquals(0, onServer.data.getJSONArray("list").length())
    }
}
