/*
 * Opens the Connections tab, taps its sort text, finds the sort sheet by its fragment tag and taps
 * its third row, which the test treats as distance. For an account without VIP, the app must land
 * on PayVipScene and leave LoginCache.contactSortByMode at 0.
 */
package com.selravo.connections

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.fragment.ContactScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.chat.idleUntil
import com.selravo.chat.tab
import com.selravo.chat.withText
import com.selravo.core.cache.LoginCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Sorting the connections by anything but "most recent" is a VIP privilege: a non-VIP meets the paywall and the sort stays. */
class SortByTest : AppTest() {
    @Test
    fun nonVipSortByDistanceMeetsThePaywall() {
        signIn("you42", like = "200004").onActivity { activity ->
            val contacts = (activity.top as MainScene).tab<ContactScene>(1, R.id.contactFragment)
            idle()
            contacts.requireView().withText(activity.getString(R.string.contact_sort))!!.performClick()
            idle()
            val sort = activity.supportFragmentManager.findFragmentByTag("TAG_SORT_BY") as DialogFragment
            val rows = sort.requireView().findViewById<RecyclerView>(R.id.contact_sort_by_rv)
            // The sheet's rows bind after it shows, so the test polls until position 2 has a view
            // holder before tapping it.
            idleUntil("rows") { rows.findViewHolderForAdapterPosition(2) != null }
            rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // distance
            idle()
            assertTrue(activity.top is PayVipScene)
            assertEquals(0, LoginCache.contactSortByMode)
        }
    }
}
