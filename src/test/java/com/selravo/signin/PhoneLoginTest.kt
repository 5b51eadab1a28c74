/*
 * Runs the whole phone sign-in from the launcher: it searches the country list, taps the United
 * Kingdom row, checks that the phone screen comes back showing +44, then enters a number and types
 * the code the server issued, expecting MainActivity and the stored phone.
 */
package com.selravo.signin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.business.login.adapter.PhoneCountryCodeAdapter
import com.selravo.business.login.fragment.CountryCodeScene
import com.selravo.business.login.fragment.PhoneLoginScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 1: phone number and SMS code from the launcher: the country list, the number, send_sms (with the
 * server's test keys, see useServerKeys), the code from the server, sms_reg, MainActivity.
 */
class PhoneLoginTest : SignInScreens() {
    @Test
    fun phoneNumberAndSmsCodeOpenMain() {
        // Without these keys the send step throws before any request, so the code step would never
        // show.
        useServerKeys()
        launcher().onActivity { activity ->
            activity.top.click(R.id.btnPhone)
            val phone = activity.top as PhoneLoginScene
            phone.click(R.id.login_country_code_text)
            val countries = activity.top as CountryCodeScene
            countries.type(R.id.login_country_search_edit, "United Kingdom")
            // Lets the search and the list's layout come due; before that the row's view holder
            // may not exist and the !! below would fail.
            later()
            val list = countries.requireView().findViewById<RecyclerView>(R.id.login_country_code_rv)
            // The row is found by ISO code in the adapter's data, so its index does not depend on
            // the list's order.
            val row = (list.adapter as PhoneCountryCodeAdapter).data.indexOfFirst { it.isoCode == "GB" }
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            idle()
            assertSame(phone, activity.top)
            assertEquals("+44", phone.requireView().findViewById<TextView>(R.id.login_country_code_text).text.toString())

            phone.type(R.id.login_phone_number_edit, "7700900123")
            phone.click(R.id.login_continue_btn)
            assertTrue(phone.shown(R.id.login_enter_code_pcv))
            // The server keys codes by the full number, with the country code and no plus: 44
            // followed by 7700900123 gives 447700900123.
            phone.typeCode(R.id.login_enter_code_pcv, server.codeFor("447700900123")!!)

            assertTrue(MainActivity::class.java.name in activity.started())
            assertEquals("447700900123", AccountStore.phone)
        }
    }
}
