package com.selravo.signin

import com.selravo.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** A returning user, whose session is stored, opens from the launcher straight into MainActivity. */
class ReturningUserTest : SignInScreens() {
    @Test
    fun storedSessionOpensMain() {
        signIn("hana", like = "200003").close()
        launcher().onActivity { activity ->
            assertTrue(MainActivity::class.java.name in activity.started())
        }
    }
}
