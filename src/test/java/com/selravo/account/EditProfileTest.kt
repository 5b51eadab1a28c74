/*
 * Signs in and opens the profile editor. It picks the second intention in SelectDetailsScene,
 * types an About me text and saves with the editor's first QMUIAlphaImageButton. It then reads the
 * account back from the server to check that both fields changed.
 */
package com.selravo.account

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.account.fragment.select.SelectDetailsScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.common.http.ApiResponse
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** Job 39: an intention picked in SelectDetailsScene and the About me typed in the editor reach the server (user/update). */
class EditProfileTest : AppTest() {
    @Test
    fun detailsAndAboutMeAreSaved() {
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_edit_btn)
            val edit = activity.top as EditProfileScene
            // Kept so the final checks can prove that the intention really changed; this holds
            // only if the entry at position 1 differs from the starting value.
            val before = AccountStore.intention

            edit.click(R.id.user_intention_container)
            val select = activity.top as SelectDetailsScene
            val list = select.requireView().findViewById<RecyclerView>(R.id.details_list_rv)
            idleUntil("intentions listed") { list.findViewHolderForAdapterPosition(1) != null }
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            select.click(R.id.details_submit_btn)
            // Submitting must pop back to the editor within the click, since no idle runs before
            // this check.
            assertTrue(activity.top is EditProfileScene)

            edit.requireView().findViewById<EditText>(R.id.user_about_me_edit).setText("Bakes bread on Sundays.")
            // The first QMUIAlphaImageButton in the editor's view tree is taken as the save
            // button, so the test relies on tree order; another such button placed earlier in the
            // layout would be tapped instead.
            edit.requireView().findViewsOf<QMUIAlphaImageButton>().first().performClick()
            idleUntil("saved and closed") { activity.top is MainScene }

            val saved = runBlocking { get<RemoteRepository>(RemoteRepository::class.java).refreshUser(null) } as ApiResponse.Success
            assertEquals("Bakes bread on Sundays.", saved.data.getString("about_me"))
            assertNotEquals(before, saved.data.getInt("intention"))
            // AccountStore must match the server as well, so the local copy has to be updated
            // along with the save.
            assertEquals(AccountStore.intention, saved.data.getInt("intention"))
        }
    }
}
