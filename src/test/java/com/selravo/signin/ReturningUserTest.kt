package com.selravo.signin

import com.selravo.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** A returning user, whose session is stored, opens from the launcher straight into MainActivity. */
class ReturningUserTest : SignInScreens() {
    @Test
    fun storedSessionOpensMain() {
        val m = signIn("hana", like = "200003")
        m.onActivity { println("DEBUG after signIn isLogin=" + com.selravo.core.account.AccountStore.isLogin + " started=" + it.started()) }
        m.close()
        println("DEBUG after close isLogin=" + com.selravo.core.account.AccountStore.isLogin)
        launcher().onActivity { activity ->
            assertTrue(MainActivity::class.java.name in activity.started())
        }
    }
}
