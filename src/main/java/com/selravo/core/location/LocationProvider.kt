/*
 * Gets one location reading from the platform LocationManager. requestLocationUpdates registers a
 * single listener on every enabled provider, and the first location from any of them unregisters
 * that listener and goes to the observer. The listener field holds the active request, so a new
 * request or removeLocationUpdates cancels the previous one. With no manager, no enabled provider
 * or no permission, the observer is never called.
 */
package com.selravo.core.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import timber.log.Timber

/**
 * Single-shot provider on the platform LocationManager, for devices without Play services: it
 * listens to the enabled GPS and network providers and delivers the first fix, then stops.
 */
class LocationProvider(private val context: Context) : ILocationProvider {

    private val locationManager: LocationManager? by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    private var listener: LocationListener? = null

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationObserver: ILocationObserver) {
        // Drops any earlier request, whose observer will then receive nothing.
        removeLocationUpdates()
        val manager = locationManager ?: return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) }
        if (providers.isEmpty()) {
            return
        }
        val oneShot = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                Timber.d("Location => %s", location)
                // Removing the listener before delivery keeps a later update from the other
                // provider from reaching the observer a second time.
                removeLocationUpdates()
                locationObserver.onResult(location)
            }

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        }
        listener = oneShot
        providers.forEach { provider ->
            try {
                // Zero interval and zero distance ask for the first available update; callbacks
                // run on the main thread.
                manager.requestLocationUpdates(provider, 0L, 0f, oneShot, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // No location permission: nothing is delivered, the caller's timeout applies.
                Timber.w(e)
            } catch (e: IllegalArgumentException) {
                // A provider that fails to register is skipped, and the others stay registered.
                Timber.w(e)
            }
        }
    }

    override fun removeLocationUpdates() {
        listener?.let { l -> runCatching { locationManager?.removeUpdates(l) } }
        listener = null
    }
}
