/*
 * Delivers one location fix to waiting observers by asking two providers at once and answering
 * with whichever reports first. Observers wait in a shared list that is emptied after each
 * notification. If no fix arrives within 15 seconds, a main-thread timeout instead delivers the
 * last cached fix, which may be null, and stops both providers.
 */
package com.selravo.core.location

import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selravo.common.GlobalContext
import java.util.ArrayList

class SmartLocationManager {
    companion object {
        /**
         * Built once under a lock, so every caller shares the same pending-observer list and
         * cached fix.
         */
        val instance: SmartLocationManager by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            SmartLocationManager()
        }
    }

    private val provider: PlayLocationProvider by lazy {
        PlayLocationProvider(GlobalContext.instance)
    }

    private val locationProvider: LocationProvider by lazy {
        LocationProvider(GlobalContext.instance)
    }


    private val handler = Handler(Looper.getMainLooper())

    /**
     * This is the most recent fix from either provider, kept across calls; the timeout reports it,
     * so a first call that times out gets null.
     */
    private var lastLocation: Location? = null

    private val onceCallbacks = ArrayList<ILocationObserver>()

    fun getOnceLocation(lifecycleOwner: LifecycleOwner, observer: ILocationObserver) {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED)
            return

        // Duplicates are skipped, so an observer that asks again before a fix arrives is still
        // called only once per notification.
        if (onceCallbacks.contains(observer).not()) {
            onceCallbacks.add(observer)
        }
        // Removes the observer if its owner is destroyed before a result, so it is not called
        // after destruction.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                onceCallbacks.remove(observer)
            }
        })

        val timeOut = Runnable {
            notifyCallback(lastLocation)
            provider.removeLocationUpdates()
            locationProvider.removeLocationUpdates()
        }

        handler.postDelayed(timeOut, 15000)

        provider.requestLocationUpdates(object : ILocationObserver {
            override fun onResult(location: Location?) {
                lastLocation = location
                notifyCallback(location)

                // This cancels only this call's timeout; a timeout from an earlier, still-pending
                // call keeps its own schedule.
                handler.removeCallbacks(timeOut)
            }
        })

        locationProvider.requestLocationUpdates(object : ILocationObserver {
            override fun onResult(location: Location?) {
                lastLocation = location
                notifyCallback(location)
                handler.removeCallbacks(timeOut)
            }
        })
    }

    private fun notifyCallback(location: Location?) {
        onceCallbacks.forEach {
            it.onResult(location)
        }
        // Clearing makes each registration one-shot: when the second provider answers later, it
        // finds the list empty unless new observers have joined.
        onceCallbacks.clear()
    }
}
