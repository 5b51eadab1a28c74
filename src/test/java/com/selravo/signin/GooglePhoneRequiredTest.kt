package com.selravo.signin

import com.selravo.R
import com.selravo.business.login.fragment.PhoneLoginScene
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 3 when the server answers 201 (phone needed): the Google sign-in goes on to the phone number step. */
class GooglePhoneRequiredTest : SignInScreens() {
    @Test
    fun googlePhoneRequiredOpensPhoneStep() {
        server.setSocialPhoneRequired(true)
        System.setProperty("signin.google.account", "jack")
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnGoogle)
            answerGoogle(activity)

            val phone = activity.top as PhoneLoginScene
            assertTrue(phone.shown(R.id.login_phone_number_edit))
        }
    }
}
