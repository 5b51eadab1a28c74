/*
 * Runs the settings e-mail change end to end: it opens the linked sign-ins list from settings,
 * taps its e-mail row, types first a malformed and then a well-formed address into EditEmailScene
 * while checking the button and the tip text, sends the good one, and finally asks the repository
 * which address the server holds.
 */
package com.selravo.settings

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.business.account.fragment.settings.EditEmailScene
import com.selravo.common.http.ApiResponse
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Job 49: the e-mail row opens EditEmailScene; a malformed address keeps the button off, a good one is sent (user/update_email_v2). */
class ChangeEmailTest : SettingsAppTest() {
    @Test
    fun emailIsChanged() = openSettings("yara") { activity ->
        activity.top.click(R.id.setting_liked_account_text)
        val rows = activity.top.requireView().findViewById<RecyclerView>(R.id.account_linked_rv)
        // Position 5 must already be laid out; otherwise findViewByPosition returns null and the
        // !! fails the test.
        rows.layoutManager!!.findViewByPosition(5)!!.performClick()
        idle()
        val scene = activity.top as EditEmailScene
        val edit = scene.requireView().findViewById<EditText>(R.id.email_edit)
        val button = scene.requireView().findViewById<TextView>(R.id.email_verification_btn)
        val tips = scene.requireView().findViewById<TextView>(R.id.email_error_tips_text)
        // The text alone is not enough; the empty insets act as the keyboard closing, and idle
        // lets the check run before any assert.
        fun type(text: String) {
            edit.setText(text)
            // The keyboard closes: the screen checks the address.
            ViewCompat.dispatchApplyWindowInsets(edit, WindowInsetsCompat.Builder().build())
            idle()
        }
        // There is no dot after the @, so checkEmail refuses it (see EmailFormatTest), the button
        // stays off and the invalid tip shows.
        type("yara@mail")
        assertFalse(button.isEnabled)
        assertEquals(activity.getString(R.string.settings_email_is_invalid), tips.text.toString())

        type("yara@mail.example")
        assertTrue(button.isEnabled)
        scene.click(R.id.email_verification_btn)
        assertEquals(activity.getString(R.string.settings_email_sent), tips.text.toString())
        // The cast throws, and so fails the test, unless the call came back as a Success.
        val status = runBlocking { GlobalContext.get().get<RemoteRepository>().emailVerifyStatus() } as ApiResponse.Success
        assertEquals("yara@mail.example", status.data.getString("email"))
    }
}
