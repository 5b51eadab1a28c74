// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps): told when SupportMapFragment's map
// can be used.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
