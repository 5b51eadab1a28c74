/*
 * Checks the profile wizard's next button on its first three pages for a new sign-in. It covers
 * the name page's length limits with trimming, the gender page's need for a pick, and the age
 * page's year wheel. Each input is followed by an idle so the button state is recomputed before it
 * is read.
 */
package com.selravo.onboarding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.fill.AccountFillScene
import com.selravo.common.view.wheelview.lib.WheelView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wizard's required fields: a name of 3 to 12 letters, a chosen gender, an age of 18 to 80. */
class AccountFillRequiredTest : AppTest() {
    @Test
    fun nameGenderAndAgeBounds() {
        signIn("uma").onActivity { activity ->
            val fill = activity.top as AccountFillScene
            val nextButton = fill.requireView().findViewById<View>(R.id.account_fill_next_btn)
            // Pages are found by the pager's tags, android:switcher:<index>; the !! fails the test
            // if that page was never created.
            fun page(index: Int): Scene = fill.findSceneByTag("android:switcher:$index")!!
            fun name(text: String): Boolean {
                page(0).requireView().findViewById<EditText>(R.id.user_fill_input_edit).setText(text)
                idle()
                return nextButton.isEnabled
            }
            // Boundary pairs: 2 letters is refused and 3 accepted; 12 letters (Alexandrinaa) is
            // accepted and 13 refused.
            assertFalse(name("Al"))
            assertTrue(name("Ali"))
            assertTrue(name("Alexandrinaa"))
            assertFalse(name("Alexandrinaaa"))
            // Surrounding spaces do not count: "  Ali  " is 7 characters but passes as the
            // 3-letter name, and it is the value kept when moving on.
            assertTrue(name("  Ali  "))
            fill.click(R.id.account_fill_next_btn)

            // No gender is picked on arrival, so next starts disabled.
            assertFalse(nextButton.isEnabled)
            page(1).requireView().findViewById<RecyclerView>(R.id.user_fill_select_rv).itemAt(0).performClick()
            idle()
            assertTrue(nextButton.isEnabled)
            fill.click(R.id.account_fill_next_btn)

            // The year wheel runs from this year minus 80 at its first item to this year minus 18
            // at its last; in a year Y that is Y-80 through Y-18, 63 items.
            val years = page(2).requireView().findViewById<WheelView>(R.id.year).adapter!!
            val thisYear = Calendar.getInstance().get(Calendar.YEAR)
            assertEquals(thisYear - 80, years.getItem(0))
            assertEquals(thisYear - 18, years.getItem(years.itemsCount - 1))
        }
    }
}
