package com.selravo.background

import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.repository.RemoteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * "Likes refilled" reminder: a like refused for being out of likes schedules NotifyWork for when
 * likes come back; the reminder is cancelled once the account is VIP.
 */
class LikesReminderTest : AppTest() {
    @Test
    fun reminderScheduledAndCancelledForVip() {
        val main = signIn("ivy", like = "200003")
        val repository = GlobalContext.get().get<RemoteRepository>()
        runBlocking { repository.likeUser(2, "200002", "Match", null, 10, true) }
        assertTrue(LoginCache.startMatchNextTime > System.currentTimeMillis())
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        fun state() = work.getWorkInfosForUniqueWork("appName_notification_work").get().single().state
        assertEquals(WorkInfo.State.ENQUEUED, state())

        // As after a purchase: the account is VIP when the main screen resumes.
        AccountStore.membership = 1
        main.moveToState(Lifecycle.State.STARTED)
        main.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertEquals(WorkInfo.State.CANCELLED, state())
    }

    companion object {
        /** Shadows AppTest's: the server starts with no free likes a day. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            System.setProperty("standin.freeLikesPerDay", "0")
            AppTest.server
        }
    }
}
