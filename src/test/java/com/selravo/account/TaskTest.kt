/*
 * Gives the account an email and opens Tasks from the Account tab to check the coin total. It taps
 * the verify-email task and waits until the server holds a code for that address. It then asks for
 * free VIP and expects the not-enough-coins message, with membership still 0.
 */
package com.selravo.account

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.TaskScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/**
 * Job 42: Tasks shows the coins (20 for registering, 8 for today's login) and the open tasks; "verify your
 * email" sends the mail (user/email_verify_request_v2); free VIP with 28 coins (coins_for_free_VIP wants 60)
 * is refused.
 */
class TaskTest : AppTest() {
    @Test
    fun verifyEmailAndFreeVipNeedsCoins() {
        signIn("you", like = "200003").onActivity { activity ->
            runBlocking { get<RemoteRepository>(RemoteRepository::class.java).updateEmail("you@example.com", 0) }
            val account = (activity.top as MainScene).openTab(4)
            idle()
            account.click(R.id.account_task_btn)
            val tasks = activity.top as TaskScene
            // 28 is the 20 plus 8 coins named above; the exact-text match skips texts such as 128
            // that only contain it.
            assertTrue(activity.viewsWithText("28").any { it.text.toString() == "28" })

            val list = tasks.requireView().findViewById<RecyclerView>(R.id.account_task_rv)
            // Searches only the bound child rows, so it is polled until the row has been laid out.
            fun emailRow() = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.task_message_text)?.text?.toString() == activity.getString(R.string.user_task_verify_your_email) }
            idleUntil("email task shown") { emailRow() != null }
            emailRow()!!.performClick()
            idleUntil("mail sent") { server.codeFor("you@example.com") != null }

            tasks.click(R.id.task_get_free_vip)
            idleUntil("refused") { activity.viewsWithText(activity.getString(R.string.coins_not_enough)).isNotEmpty() }
            assertEquals(0, AccountStore.membership)
            // Still being on Tasks shows that the refusal did not navigate away.
            assertTrue(activity.top is TaskScene)
        }
    }
}
