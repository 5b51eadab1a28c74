// Stand-in for Google Maps' GoogleMap (play-services-maps; no map tiles or Play services here): a camera
// over a blank Web Mercator world shown by SupportMapFragment's plain view. The camera moves by moveCamera
// or by dragging the view; each move tells the move-started listener (reason 1 gesture, 3 by the app) and,
// once the move is over, the idle listener on the main thread. Zoom stays within the minimum preference
// and 21.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan
import kotlin.math.cos

class GoogleMap internal constructor(private val density: Float, private val redraw: () -> Unit) {
    private val main = Handler(Looper.getMainLooper())
    private var moveStartedListener: OnCameraMoveStartedListener? = null
    private var idleListener: OnCameraIdleListener? = null
    private var minZoom = MIN_ZOOM
    private val idle = Runnable { idleListener?.onCameraIdle() }

    val uiSettings = UiSettings()

    var isMyLocationEnabled: Boolean = false

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    fun setMinZoomPreference(minZoomPreference: Float) {
        minZoom = minZoomPreference.coerceIn(MIN_ZOOM, MAX_ZOOM)
        if (cameraPosition.zoom < minZoom) cameraPosition = CameraPosition(cameraPosition.target, minZoom)
    }

    fun moveCamera(update: CameraUpdate) {
        moveStarted(REASON_DEVELOPER_ANIMATION)
        val next = update.apply(cameraPosition)
        cameraPosition = CameraPosition(next.target, next.zoom.coerceIn(minZoom, MAX_ZOOM))
        redraw()
        moveEnded()
    }

    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) {
        moveStartedListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        idleListener = listener
    }

    internal fun moveStarted(reason: Int) {
        main.removeCallbacks(idle)
        moveStartedListener?.onCameraMoveStarted(reason)
    }

    internal fun moveEnded() {
        main.post(idle)
    }

    /** Where the camera target lies in the world, in pixels at the current zoom. */
    internal fun worldPixels(): Pair<Double, Double> {
        val size = worldSize()
        val target = cameraPosition.target
        val x = (target.longitude + 180.0) / 360.0 * size
        val lat = Math.toRadians(target.latitude.coerceIn(-MAX_LAT, MAX_LAT))
        val y = (1.0 - ln(tan(lat) + 1.0 / cos(lat)) / PI) / 2.0 * size
        return x to y
    }

    /** Moves the camera target by a drag of [dx], [dy] pixels. */
    internal fun panBy(dx: Float, dy: Float) {
        val size = worldSize()
        val (x, y) = worldPixels()
        val lng = (x - dx) / size * 360.0 - 180.0
        val ny = ((y - dy) / size).coerceIn(0.0, 1.0)
        val lat = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * ny))))
        cameraPosition = CameraPosition(LatLng(lat, lng), cameraPosition.zoom)
        redraw()
    }

    private fun worldSize() = 256.0 * density * 2.0.pow(cameraPosition.zoom.toDouble())

    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    internal companion object {
        const val REASON_GESTURE = 1
        const val REASON_DEVELOPER_ANIMATION = 3
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        const val MAX_LAT = 85.05112878
    }
}
