package com.selravo.signin

import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.fragment.PhoneLoginScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Jobs 3 and 4 when the server needs a phone (201): the phone screen continues the sign-in, and its code goes
 * with the Facebook token to fb_login (send_sms with the server's test keys, see useServerKeys).
 */
class SocialPhoneStepTest : SignInScreens() {
    @Test
    fun phoneRequiredContinuesOnPhoneScreen() {
        server.setSocialPhoneRequired(true)
        org.robolectric.shadows.ShadowLog.stream = System.out
        useServerKeys()
        System.setProperty("signin.facebook.account", "ivan")
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnFacebook)
            answerFacebook(activity)
            val phone = activity.top as PhoneLoginScene
            phone.type(R.id.login_phone_number_edit, "2025550147")
            phone.click(R.id.login_continue_btn)
            phone.typeCode(R.id.login_enter_code_pcv, server.codeFor("12025550147")!!)

            assertTrue(MainActivity::class.java.name in activity.started())
            assertEquals("12025550147", AccountStore.phone)
        }
    }
}
