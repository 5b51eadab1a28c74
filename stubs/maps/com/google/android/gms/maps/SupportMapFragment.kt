// Stand-in for Google Maps' SupportMapFragment (play-services-maps): a Fragment whose view is a plain
// surface (a light background with a grid that moves with the camera; dragging pans the camera) instead
// of map tiles. getMapAsync hands its GoogleMap to the callback on the main thread once the view exists.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Serves a gridded surface with one-finger panning instead of map tiles; no pinch or double-tap
 * zoom, which the library supports. getMapAsync queues callbacks until the view exists, then posts
 * each to the main thread, re-queueing it if the view is gone; unlike the library, it skips the
 * main-thread check.
 */
open class SupportMapFragment : Fragment() {
    private val main = Handler(Looper.getMainLooper())
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val surface = MapSurface(inflater.context)
        map = surface.map
        return surface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ready = waiting.toList()
        waiting.clear()
        ready.forEach(::deliver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map != null) deliver(callback) else waiting += callback
    }

    private fun deliver(callback: OnMapReadyCallback) {
        main.post { map?.let(callback::onMapReady) ?: waiting.add(callback) }
    }

    @SuppressLint("ViewConstructor")
    private class MapSurface(context: Context) : View(context) {
        private val density = context.resources.displayMetrics.density
        val map = GoogleMap(density) { invalidate() }
        private val grid = Paint().apply { color = Color.rgb(0xD6, 0xD2, 0xC4); strokeWidth = density }
        private var lastX = 0f
        private var lastY = 0f

        init {
            setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE2))
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val step = 64 * density
            val (x, y) = map.worldPixels()
            var gx = (width / 2f - (x % step).toFloat()) % step
            while (gx < width) { canvas.drawLine(gx, 0f, gx, height.toFloat(), grid); gx += step }
            var gy = (height / 2f - (y % step).toFloat()) % step
            while (gy < height) { canvas.drawLine(0f, gy, width.toFloat(), gy, grid); gy += step }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    map.moveStarted(GoogleMap.REASON_GESTURE)
                }
                MotionEvent.ACTION_MOVE -> {
                    map.panBy(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> map.moveEnded()
            }
            return true
        }
    }
}
