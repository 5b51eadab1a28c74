/*
 * Opens the distance converter from settings and checks that the stored unit starts as miles, then
 * that a tap on the kilometre row writes KM's type into AppCache and marks that row selected.
 */
package com.selravo.settings

import com.selravo.R
import com.selravo.api.enums.DistanceType
import com.selravo.business.account.fragment.settings.DistanceConverterScene
import com.selravo.core.cache.AppCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 51: the distance unit picked in settings is kept in AppCache. */
class DistanceUnitTest : SettingsAppTest() {
    @Test
    fun unitIsStored() = openSettings("quinn") { activity ->
        activity.top.click(R.id.setting_distance_text)
        assertTrue(activity.top is DistanceConverterScene)
        // Before any tap the cache must already hold MI's type, so the assert after the click
        // proves that the tap changed it.
        assertEquals(DistanceType.MI.type, AppCache.distanceConverter)
        activity.top.click(R.id.distance_km_layout)
        assertEquals(DistanceType.KM.type, AppCache.distanceConverter)
        assertTrue(activity.top.requireView().findViewById<android.view.View>(R.id.distance_km_layout).isSelected)
    }
}
