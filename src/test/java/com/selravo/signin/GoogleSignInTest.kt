package com.selravo.signin

import com.selravo.business.main.fragment.MainScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 3: Google sign-in from the launcher through the One Tap stand-in and google_login to MainScene. */
class GoogleSignInTest : SignInScreens() {
    @Test
    fun googleSignInOpensMain() {
        signIn("alice", like = "200003").onActivity {
            assertTrue(it.top is MainScene)
            assertEquals("alice", AccountStore.username)
        }
    }
}
