/*
 * Checks CheckLocationSettingsScene.check on a bare Robolectric application with Play services
 * shadowed. Each test sets the fine location permission and the GPS provider, then expects check
 * to pass only when both are on. The three cases cover both on, GPS off, and the permission
 * missing.
 */
package com.selravo.onboarding

import android.Manifest
import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.selravo.PlayServicesShadow
import com.selravo.business.main.fragment.CheckLocationSettingsScene
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** When MainScene queues the location page: the permission and GPS both on, or the page is due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PlayServicesShadow::class])
class LocationCheckRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Both conditions are set explicitly, granted or denied and on or off, so no test depends on
     * what an earlier one left behind.
     */
    private fun setUp(permission: Boolean, gps: Boolean) {
        if (permission) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
    }

    @Test
    fun passesWithPermissionAndGps() {
        setUp(permission = true, gps = true)
        assertTrue(CheckLocationSettingsScene.check(app))
    }

    @Test
    fun failsWithGpsOff() {
        setUp(permission = true, gps = false)
        assertFalse(CheckLocationSettingsScene.check(app))
    }

    @Test
    fun failsWithoutPermission() {
        setUp(permission = false, gps = true)
        assertFalse(CheckLocationSettingsScene.check(app))
    }
}
