package com.selravo.connections

import androidx.recyclerview.widget.RecyclerView
import com.selravo.AppTest
import com.selravo.R
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.fragment.ContactScene
import com.selravo.business.main.fragment.MainScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.chat.idleUntil
import com.selravo.chat.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 28: the Connections tab lists the members who liked a new man; as he is not VIP the list is
 * blurred and offers the Likes-me paywall.
 */
class LikesMeTest : AppTest() {
    @Test
    fun likesMeListsTheLikersBehindThePaywall() {
        signIn("you28", like = "200004").onActivity { activity ->
            val contacts = (activity.top as MainScene).tab<ContactScene>(1, R.id.contactFragment)
            idle()
            val list = contacts.requireView().findViewById<RecyclerView>(R.id.main_contact_rv)
            val adapter = list.adapter as ContactDetailsAdapter
            idleUntil("likers listed") { adapter.data.isNotEmpty() }
            // The members that like every new account (members.json).
            assertEquals(setOf("200001", "200003", "200005", "200007"), adapter.data.map { it.userId }.toSet())
            // Blurred: the "new" mark is hidden on each card.
            val card = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(android.view.View.GONE, card.findViewById<android.view.View>(R.id.contact_new_tv).visibility)
            contacts.requireView().findViewById<android.view.View>(R.id.contact_pay_vip_btn).performClick()
            idle()
            assertTrue(activity.top is PayVipScene)
        }
    }
}
