/*
 * Contract for starting a location request that reports to an observer, and for cancelling it.
 */
package com.selravo.core.location

import android.annotation.SuppressLint

interface ILocationProvider {
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(locationObserver: ILocationObserver)

    fun removeLocationUpdates()
}
