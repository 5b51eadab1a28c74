// Stand-in for Google Maps' CameraPosition (play-services-maps): where the camera looks (target) and how
// close (zoom level; the world is 256 dp wide at zoom 0 and doubles with each level).
package com.google.android.gms.maps.model

class CameraPosition(val target: LatLng, val zoom: Float) {
    override fun toString() = "CameraPosition(target=$target, zoom=$zoom)"
}
