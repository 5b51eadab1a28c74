package com.selravo.background

import androidx.test.core.app.ApplicationProvider
import com.free.hookup.dating.apps.wild.business.feed.bean.FeedBean
import com.free.hookup.dating.apps.wild.extension.getDistance
import com.free.hookup.dating.apps.wild.manager.spcache.CacheStore
import com.selravo.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The old version's Kotpref stores work once the app has started: the old distance text reads the kept position. */
class OldStoresTest : AppTest() {
    @Test
    fun oldDistanceReadsCacheStore() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val bean = FeedBean(latitude = "37.7749", longitude = "-122.4194")
        assertEquals("", app.getDistance(bean))
        CacheStore.latitude = "37.3382"
        CacheStore.longitude = "-121.8863"
        assertTrue(app.getDistance(bean).matches(Regex("4[12] mi")))
    }
}
