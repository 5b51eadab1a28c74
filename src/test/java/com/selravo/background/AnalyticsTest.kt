package com.selravo.background

import com.selravo.AppTest
import com.selravo.analytics.cache.AnalyticsCache
import com.selravo.core.account.AccountStore
import com.selravo.standin.ServerState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Analytics: the program's events are kept in the local store with the account's id. The upload
 * (UploadTask) can't be signed here, its keys being hidden values, so the events stay queued and no
 * batch reaches the server.
 */
class AnalyticsTest : AppTest() {
    @Test
    fun eventsAreStored() {
        val main = signIn("gil", like = "200003")
        val events = AnalyticsCache.getAll(500).map { JSONObject(it.eventJson) }
        assertTrue(events.any { it.getString("user_id") == AccountStore.userId })
        // Going to the background tries an upload.
        main.toBackground()
        assertTrue(AnalyticsCache.size() >= events.size)
        assertEquals(0, ServerState.analyticsBatches(server))
    }
}
