package com.selravo.discover

import com.selravo.AppTest
import com.selravo.api.event.ReSearchEvent
import com.selravo.common.ext.postEvent
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The advanced filters go with a search only for a VIP; a free account's leftover filters are cleared (jobs.md §5). */
class VipFiltersTest : AppTest() {
    @Test
    fun filtersOnlyForVip() {
        setLocation()
        signIn("you", like = "200003").onActivity { activity ->
            cards(activity)
            val requests = Requests()

            LoginCache.selectIntention = "1" // left from a lapsed membership
            postEvent(ReSearchEvent())
            waitFor { requests.to("match_users_v4").isNotEmpty() }
            assertFalse(requests.to("match_users_v4").last().contains("match_intention"))
            assertEquals("", LoginCache.selectIntention)

            AccountStore.membership = 1
            LoginCache.selectIntention = "1"
            postEvent(ReSearchEvent())
            waitFor { requests.to("match_users_v4").size == 2 }
            assertTrue(requests.to("match_users_v4").last().contains("match_intention"))
        }
    }
}
