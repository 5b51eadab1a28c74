package com.selravo.signin

import androidx.lifecycle.Lifecycle
import com.selravo.activities.SplashActivity
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 7: when the session has ended on the server, the next call (the refresh on coming back to the
 * foreground) gets 99, and the app logs out back to the launcher.
 */
class SessionExpiryTest : SignInScreens() {
    @Test
    fun expiredSessionLogsOutToLauncher() {
        // The process lifecycle (foreground, background) comes from the startup initializers.
        val main = signIn("gina", like = "200003")
        main.toBackground() // its badge reset still has a session
        server.expireSessions(AccountStore.userId)
        main.moveToState(Lifecycle.State.RESUMED)
        repeat(5) { idle() }
        main.onActivity { activity ->
            assertFalse(AccountStore.isLogin)
            assertTrue(SplashActivity::class.java.name in activity.started())
        }
    }
}
