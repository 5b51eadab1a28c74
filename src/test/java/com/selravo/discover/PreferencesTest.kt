/*
 * Runs one signed-in session from the Match cards into the Account tab's preferences page, then
 * uses the location picker twice: first as a free account, then after the stored membership is set
 * to 1, with a drag dispatched on the map surface. It ends by changing the interested-in choices,
 * saving them, and going back to tab 0 to check the top card's name.
 */
package com.selravo.discover

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.ChooseLocationScene
import com.selravo.business.account.fragment.select.SelectDetailsScene
import com.selravo.business.account.fragment.select.SelectLocationScene
import com.selravo.business.main.fragment.AccountScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.main.view.bottombar.BottomBar
import com.selravo.business.match.fragment.PreferencesScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.core.account.AccountStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 25: match preferences from the Account tab. A free account changes whom it is interested in and the
 * cards follow; a travel location is for VIPs (the paywall): a VIP picks one on the map and goes back to the
 * current location.
 */
class PreferencesTest : AppTest() {
    @Test
    fun interestedInAndTravel() {
        // The device is where the account was last (the member's San Jose).
        setLocation(37.3382, -121.8863)
        signIn("you", like = "200003").onActivity { activity ->
            cards(activity)
            // This MainScene is kept so that its bottom bar can switch back to index 0 at the end.
            val main = activity.top as MainScene
            // Index 4 is the tab whose scene in sceneList is the AccountScene looked up two lines
            // below.
            main.requireView().findViewById<BottomBar>(R.id.main_bottom_tab).selectTabAt(4, false)
            // Lets the tab switch settle before the Account scene's view is tapped.
            idle()
            tap(main.sceneList.first { it is AccountScene }.requireView(), R.id.account_preferences_btn)
            val preferences = activity.top as PreferencesScene

            tap(preferences.requireView(), R.id.preferences_location_container)
            val location = activity.top as SelectLocationScene
            // As a free account, adding a location leads to the paywall instead of the map.
            tap(location.requireView(), R.id.location_add_container)
            assertTrue(activity.top is PayVipScene)
            // Two back presses, each followed by later(), leave the paywall and then the location
            // list, so the preferences page held in preferences is on top again.
            activity.onBackPressed()
            later()
            activity.onBackPressed()
            later()

            // A VIP drags the map from San Jose to Oakland and travels there, then goes back to where they are.
            AccountStore.membership = 1
            // The text view is found once and read again after each return to the preferences
            // page.
            val locationText = preferences.requireView().findViewById<TextView>(R.id.preferences_location_values_text)
            // With membership now 1, the same taps lead past the paywall to the map.
            tap(preferences.requireView(), R.id.preferences_location_container)
            tap(activity.top.requireView(), R.id.location_add_container)
            val map = activity.top as ChooseLocationScene
            val surface = map.requireView().findViewById<View>(R.id.map)
            // One uptime stamp is both the down time and the event time of all three events, so
            // they form a single gesture.
            val t = SystemClock.uptimeMillis()
            // Down at (150, 300), a move to (600, 1000) and up at the same point: a drag of 450 px
            // across and 700 px down.
            for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 150f, 300f), Triple(MotionEvent.ACTION_MOVE, 600f, 1000f), Triple(MotionEvent.ACTION_UP, 600f, 1000f)))
                // Each event is recycled right after dispatch because obtain takes it from a pool.
                MotionEvent.obtain(t, t, action, x, y, 0).also { surface.dispatchTouchEvent(it) }.recycle()
            later()
            assertEquals("CA, Oakland", map.requireView().findViewById<TextView>(R.id.map_location_info_text).text.toString())
            // The top bar's right button confirms the place; the details submit then saves it.
            tap(topBarRight(map.requireView()))
            tap(activity.top.requireView(), R.id.details_submit_btn)
            assertEquals("Near Oakland", locationText.text.toString())
            tap(preferences.requireView(), R.id.preferences_location_container)
            // The current-location row with a submit goes back to San Jose, the point given to
            // setLocation.
            tap(activity.top.requireView(), R.id.location_select_container)
            tap(activity.top.requireView(), R.id.details_submit_btn)
            assertTrue(activity.top is PreferencesScene)
            assertEquals("Near San Jose", locationText.text.toString())

            tap(preferences.requireView(), R.id.preferences_interested_in_container)
            val select = activity.top as SelectDetailsScene
            // Both rows are tapped before submitting; the names checked at the end, Noah or Liam,
            // depend on this choice.
            tap(rowWithText(select.requireView(), "Men"))
            tap(rowWithText(select.requireView(), "Women"))
            tap(select.requireView(), R.id.details_submit_btn)
            // The preferences page's own top-bar right button saves the choices.
            tap(topBarRight(preferences.requireView()))

            main.requireView().findViewById<BottomBar>(R.id.main_bottom_tab).selectTabAt(0, false)
            val name = cards(activity).topCard!!.name
            assertTrue(name, listOf("Noah", "Liam").any { name.startsWith(it) })
        }
    }
}
