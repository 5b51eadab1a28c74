package com.selravo.background

import android.os.Looper
import androidx.lifecycle.Lifecycle
import java.time.Duration
import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.standin.ServerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Account refresh: going to the background resets the push badge; coming back refreshes the account at once. */
class AccountRefreshTest : AppTest() {
    @Test
    fun refreshFollowsForeground() {
        val main = signIn("ezra", like = "200003")
        main.moveToState(Lifecycle.State.CREATED)
        // The process counts as stopped 700 ms after its last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idle()
        assertEquals("0", ServerState.device(server, "push_badge"))
        AccountStore.username = "stale"
        main.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertEquals("ezra", AccountStore.username)
    }
}
