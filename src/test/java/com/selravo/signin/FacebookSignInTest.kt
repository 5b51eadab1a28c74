package com.selravo.signin

import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.core.account.AccountStore
import com.selravo.core.account.LoginType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 4: Facebook sign-in from the launcher through the Facebook login stand-in and fb_login to MainActivity. */
class FacebookSignInTest : SignInScreens() {
    @Test
    fun facebookSignInOpensMain() {
        System.setProperty("signin.facebook.account", "erin")
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnFacebook)
            answerFacebook(activity)

            // started() drains the recorded starts, so a second call here would no longer list
            // MainActivity.
            assertTrue(MainActivity::class.java.name in activity.started())
            assertEquals(LoginType.Facebook.type, AccountStore.accountType)
        }
    }
}
