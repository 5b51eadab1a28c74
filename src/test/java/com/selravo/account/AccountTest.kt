/*
 * Signs in and opens the Account tab. It checks the name, the verified-photo badge and the hidden
 * VIP label, then taps Edit and expects the profile editor on top.
 */
package com.selravo.account

import android.view.View
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 38: the Account tab sums up the account (name and age, verified selfie, no VIP) and leads to the editor. */
class AccountTest : AppTest() {
    @Test
    fun summaryShowsTheAccountAndOpensTheEditor() {
        signIn("you", like = "200003").onActivity { activity ->
            val account = (activity.top as MainScene).openTab(4)
            idle()
            val view = account.requireView()
            // Only the name and comma are fixed; the age after them is not checked.
            assertTrue(view.findViewById<TextView>(R.id.account_name_text).text.toString().startsWith("you, "))
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.account_photo_verified).visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.account_vip_state_text).visibility)

            // No idle runs between the tap and the check, so the editor must be pushed within the
            // click itself.
            account.click(R.id.account_edit_btn)
            assertTrue(activity.top is EditProfileScene)
        }
    }
}
