/*
 * A SwipeRefreshLayout that claims only mostly vertical drags and leaves horizontal ones to its
 * children. On down it records the start point. On each move it compares the travel on each axis
 * with the touch slop. Once a drag counts as horizontal, a flag keeps the layout from intercepting
 * until up or cancel. Every other event goes to SwipeRefreshLayout's own interception, and each
 * event is logged.
 */
package com.selravo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs
import timber.log.Timber

class VerticalSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var startX: Float = 0f
    private var startY: Float = 0f

    /**
     * True after the current gesture counts as horizontal; cleared on down, up and cancel.
     */
    private var hasRequestDisallowIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Timber.d("onInterceptTouchEvent ${ev.action} == ${ev.x}")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                hasRequestDisallowIntercept = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Skips super for the rest of the gesture, so a refresh cannot start partway
                // through a sideways scroll.
                if (hasRequestDisallowIntercept) {
                    return false
                }
                val endX: Float = ev.x
                val endY: Float = ev.y
                // With a start of (100,200) and a slop of 24, a move to (130,210) gives dx 30 and
                // dy 10, so the flag is set. A move to (110,240) gives dx 10, which stays inside
                // the slop, so it falls through to super.
                val distanceX: Float = abs(endX - startX)
                val distanceY: Float = abs(endY - startY)
                // A mostly horizontal drag is left to the children for the rest of the gesture
                if (distanceX > touchSlop && distanceX > distanceY) {
                    hasRequestDisallowIntercept = true
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                hasRequestDisallowIntercept = false
            }
            MotionEvent.ACTION_CANCEL -> {
                hasRequestDisallowIntercept = false
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(ev)
    }

    // Children's requests to stop intercepting are ignored
    override fun requestDisallowInterceptTouchEvent(b: Boolean) {

    }
}
