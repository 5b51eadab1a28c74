package com.selravo.signin

import android.content.ClipboardManager
import android.content.Context
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.core.cache.AppCache
import com.selravo.onboarding.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 5: a sign-in of an account the system has blocked (the server answers 111 with its user_id) shows the
 * blocked notice with that id, and its button copies the id. The flag it sets is persisted: this JVM only.
 */
class BlockedNoticeTest : SignInScreens() {
    @Test
    fun blockedSignInShowsNoticeThatCopiesUserId() {
        val id = server.readyAccount("frank", "200003")
        server.blockAccount(id)
        System.setProperty("signin.google.account", "frank")
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnGoogle)
            answerGoogle(activity)

            // The reply comes when the server answers (slow on a loaded machine).
            waitFor { BaseDialog.getRunningDialogList().any { it is MessageDialog } }
            assertFalse(MainActivity::class.java.name in activity.started())
            assertTrue(AppCache.blocked)
            val notice = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().single()
            assertEquals(activity.getString(R.string.blocked_by_system_with_id, id), notice.title.toString())
            notice.dialogImpl.btnSelectPositive.performClick()
            idle()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }
}
