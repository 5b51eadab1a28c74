/*
 * Callback through which a location provider delivers one result, which may be null.
 */
package com.selravo.core.location

import android.location.Location

interface ILocationObserver {
    fun onResult(location: Location?)
}
