package com.selravo.background

import androidx.lifecycle.Lifecycle
import com.selravo.AppTest
import com.selravo.core.account.AccountStore
import com.selravo.standin.ServerState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Account refresh: going to the background resets the push badge; coming back refreshes the account at once. */
class AccountRefreshTest : AppTest() {
    @Test
    fun refreshFollowsForeground() {
        val main = signIn("ezra", like = "200003")
        main.toBackground()
        assertEquals("0", ServerState.device(server, "push_badge"))
        AccountStore.username = "stale"
        main.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertEquals("ezra", AccountStore.username)
    }
}
