package com.selravo.signin

import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.fragment.EmailLoginScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 2: e-mail and one-time code from the launcher: email_code_request (with the server's test keys, see
 * useServerKeys), the code from the server, email_login, MainActivity.
 */
class EmailLoginTest : SignInScreens() {
    @Test
    fun emailAndCodeOpenMain() {
        useServerKeys()
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnEmail)
            val email = activity.top as EmailLoginScene
            email.type(R.id.login_email_edit, "dana@mail.example")
            email.click(R.id.login_continue_btn)
            assertTrue(email.shown(R.id.login_enter_code_pcv))
            email.typeCode(R.id.login_enter_code_pcv, server.codeFor("dana@mail.example")!!)

            assertTrue(MainActivity::class.java.name in activity.started())
            assertEquals("dana@mail.example", AccountStore.email)
        }
    }
}
