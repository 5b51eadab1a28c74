package com.selravo.signin

import android.view.View
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.fragment.EmailLoginScene
import com.selravo.business.login.fragment.PhoneLoginScene
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The checks of the phone and e-mail screens: continue stays off for an empty, one-digit or malformed entry;
 * without keys send_sms can't be sealed (where the program's phone and e-mail flows stop); the server's
 * answers to an invalid number and a wrong code show their messages and keep the step.
 */
class LoginInputChecksTest : SignInScreens() {
    @Test
    fun badInputKeepsTheStepWithItsMessage() {
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnPhone)
            val phone = activity.top as PhoneLoginScene
            val next = phone.requireView().findViewById<View>(R.id.login_continue_btn)
            phone.type(R.id.login_phone_number_edit, "5")
            assertFalse(next.isEnabled)

            phone.type(R.id.login_phone_number_edit, "55")
            assertTrue(next.isEnabled)
            phone.click(R.id.login_continue_btn)
            assertTrue(activity.getString(R.string.network_error) in activity.texts())
            assertFalse(phone.shown(R.id.login_enter_code_pcv))

            useServerKeys()
            phone.click(R.id.login_continue_btn)
            assertTrue(activity.getString(R.string.phone_number_invalid) in activity.texts())
            assertFalse(phone.shown(R.id.login_enter_code_pcv))

            phone.type(R.id.login_phone_number_edit, "2025550199")
            phone.click(R.id.login_continue_btn)
            val wrong = if (server.codeFor("12025550199") == "000000") "111111" else "000000"
            phone.typeCode(R.id.login_enter_code_pcv, wrong)
            assertTrue(activity.getString(R.string.phone_number_code_invalid) in activity.texts())
            assertTrue(phone.shown(R.id.login_enter_code_pcv))
            assertFalse(MainActivity::class.java.name in activity.started())

            phone.click(R.id.login_back_btn)
            phone.click(R.id.login_back_btn)
            activity.top.click(R.id.btnEmail)
            val email = activity.top as EmailLoginScene
            email.type(R.id.login_email_edit, "kim@mail")
            assertFalse(email.requireView().findViewById<View>(R.id.login_continue_btn).isEnabled)
            assertTrue(email.shown(R.id.login_email_text_error_tips))
        }
    }
}
