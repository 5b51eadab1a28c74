package com.selravo.signin

import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.fragment.EmailLoginScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 2: e-mail and one-time code from the launcher: email_code_request (with the server's test keys, see
 * useServerKeys), the code from the server (a wrong one first: its message, the step stays), email_login, MainActivity.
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
            // A wrong code: the server's message shows and the code step stays.
            val code = server.codeFor("dana@mail.example")!!
            email.typeCode(R.id.login_enter_code_pcv, "${(code[0].digitToInt() + 1) % 10}" + code.drop(1))
            assertTrue(activity.getString(R.string.phone_number_code_invalid) in activity.texts())
            assertTrue(email.shown(R.id.login_enter_code_pcv))
            assertFalse(MainActivity::class.java.name in activity.started())
            email.typeCode(R.id.login_enter_code_pcv, code)

            assertTrue(MainActivity::class.java.name in activity.started())
            assertEquals("dana@mail.example", AccountStore.email)
        }
    }
}
