/*
 * Fetches a single high-accuracy fix from the fused location provider for each request call and
 * hands it to the observer, rather than streaming updates. Each call creates its own cancellation
 * token source and stores it, so removeLocationUpdates can cancel a request that is still pending.
 */
package com.selravo.core.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import timber.log.Timber

class PlayLocationProvider(private val context: Context) : ILocationProvider {

    /**
     * Holds the source of the most recent request. Completion of an older request leaves a newer
     * one in place.
     */
    private var cancellationTokenSource: CancellationTokenSource? = null

    private var lastLocation: Location? = null
    /**
     * Created on first use, from the context passed to the constructor.
     */
    private val locationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    @SuppressLint("MissingPermission")
    override fun requestLocationUpdates(locationObserver: ILocationObserver) {
        val source = CancellationTokenSource()
        cancellationTokenSource = source
        locationProviderClient
            .getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                source.token
            )
            .addOnSuccessListener { location ->
                Timber.d("Location => %s", location)
                lastLocation = location
                // The delivered location may be null when the provider has no fix.
                locationObserver.onResult(location)
                // Cleared after delivery if still the latest, so a later removeLocationUpdates has nothing to cancel.
                if (cancellationTokenSource === source) {
                    cancellationTokenSource = null
                }
            }
    }

    override fun removeLocationUpdates() {
        cancellationTokenSource?.let {
            // Exceptions thrown by cancel are swallowed, and the field is cleared either way.
            kotlin.runCatching { it.cancel() }
        }
        cancellationTokenSource = null
    }
}
