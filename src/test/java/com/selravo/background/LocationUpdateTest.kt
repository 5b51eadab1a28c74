/*
 * Gives Robolectric's shadow location manager a GPS fix before signing in, runs pending work, then
 * reads the position the server recorded, expected as "latitude,longitude" text.
 */
package com.selravo.background

import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.selravo.AppTest
import com.selravo.standin.ServerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Location: the match search takes a fix and sends it (user/update_location). */
class LocationUpdateTest : AppTest() {
    @Test
    fun searchSendsPosition() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7128; longitude = -74.006; time = System.currentTimeMillis(); accuracy = 5f
        }
        // Both a last known location and a live update are supplied, so the fix is there whether
        // the app reads the stored one or waits for an update.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        signIn("hana", like = "200003")
        // Runs pending work so the location request and upload finish before the server state is
        // read.
        idle()
        assertEquals("40.7128,-74.006", ServerState.position(server))
    }
}
