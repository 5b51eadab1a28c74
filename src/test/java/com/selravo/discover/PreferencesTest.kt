package com.selravo.discover

import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.select.SelectDetailsScene
import com.selravo.business.account.fragment.select.SelectLocationScene
import com.selravo.business.main.fragment.AccountScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.view.bottombar.BottomBar
import com.selravo.business.match.fragment.PreferencesScene
import com.selravo.business.pay.fragment.PayVipScene
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 25: match preferences from the Account tab. A free account changes whom it is interested in and the
 * cards follow; a travel location is for VIPs (the paywall).
 */
class PreferencesTest : AppTest() {
    @Test
    fun interestedInAndTravel() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            cards(activity)
            val main = activity.top as MainScene
            main.requireView().findViewById<BottomBar>(R.id.main_bottom_tab).selectTabAt(4, false)
            idle()
            tap(main.sceneList.first { it is AccountScene }.requireView(), R.id.account_preferences_btn)
            val preferences = activity.top as PreferencesScene

            tap(preferences.requireView(), R.id.preferences_location_container)
            val location = activity.top as SelectLocationScene
            tap(location.requireView(), R.id.location_add_container)
            assertTrue(activity.top is PayVipScene)
            activity.onBackPressed()
            later()
            activity.onBackPressed()
            later()

            tap(preferences.requireView(), R.id.preferences_interested_in_container)
            val select = activity.top as SelectDetailsScene
            tap(rowWithText(select.requireView(), "Men"))
            tap(rowWithText(select.requireView(), "Women"))
            tap(select.requireView(), R.id.details_submit_btn)
            tap(topBarRight(preferences.requireView()))

            main.requireView().findViewById<BottomBar>(R.id.main_bottom_tab).selectTabAt(0, false)
            val name = cards(activity).topCard!!.name
            assertTrue(name, listOf("Noah", "Liam").any { name.startsWith(it) })
        }
    }
}
