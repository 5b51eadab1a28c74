package com.selravo

import com.selravo.business.main.fragment.MainScene
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun googleSignInOpensMain() {
        signIn("alice", like = "200003").onActivity {
            assertTrue(it.top is MainScene)
        }
    }
}
