// Stand-in for Google Maps' UiSettings (play-services-maps): the map's control switches. The stand-in map
// draws no controls, so they are only kept.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled: Boolean = true
    var isMyLocationButtonEnabled: Boolean = true
}
