/*
 * Signs in as a new account and types a name on the wizard's first page. It moves on and reads
 * every option text in the select list, in order.
 */
package com.selravo.assets

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.account.fragment.fill.AccountFillScene
import org.junit.Assert.assertEquals
import org.junit.Test

/** A new account's profile wizard lists the genders of assets/gender.mustache in their words. */
class GenderListTest : AppTest() {
    @Test
    fun genderPageShowsTheWordsOfGenderMustache() {
        signIn("newuser").onActivity { activity ->
            val fill = activity.requireNavigationScene().sceneList.filterIsInstance<AccountFillScene>().single()
            fill.requireView().findViewById<EditText>(R.id.user_fill_input_edit).setText("Sam")
            fill.click(R.id.account_fill_next_btn)
            val words = texts(fill.requireView().findViewById(R.id.user_fill_select_rv))
            assertEquals(listOf("Man", "Woman", "Non-binary"), words)
        }
    }

    /**
     * Collects texts depth-first in child order, so the list follows the on-screen order; a view
     * with the option id is taken whole and not searched further.
     */
    private fun texts(view: View): List<String> = when {
        view.id == R.id.account_fill_select_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
