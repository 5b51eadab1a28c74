/*
 * Lets the user drag the first child up or down to close its host. Touch interception picks out
 * single-finger vertical drags and hands the child to a ViewDragHelper. The callback moves the
 * child only vertically and fades the black background with the distance. On release it either
 * settles the child back or sends it off screen. The finishing flag blocks further touches. Once
 * settling goes idle, the listener runs if one is set; otherwise the activity found by unwrapping
 * the context is finished with no animation.
 */
package com.selravo.business.chat.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs

/**
 * 下拉（或上拉）关闭：竖直拖动第一个子 View，松手时超过高度的 1/4 或甩得够快就关闭所在的 Activity，
 * 否则弹回。横向滑动留给子 View（如 ViewPager2）
 */
class SwipeBackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called instead of finishing the activity, when set.
     */
    var onSwipeBackListener: (() -> Unit)? = null

    /**
     * When false, both touch methods hand events on without dragging.
     */
    var swipeBackEnabled = true

    private val dragHelper = ViewDragHelper.create(this, 1f, DragCallback())
    private var downX = 0f
    private var downY = 0f
    private var finishing = false

    private val target: View?
        get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeBackEnabled || finishing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                // The down event goes to the helper so the gesture has a start point when the
                // child is captured later.
                dragHelper.processTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                // Only a drag that is clearly vertical is taken; pinch zoom (two fingers) is left
                // to the image.
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                // Example: dx 10 and dy 25 pass, since 25 > 20, provided dy is also past the touch
                // slop.
                if (ev.pointerCount == 1 && dy > dragHelper.touchSlop && dy > dx * 2) {
                    dragHelper.captureChildView(target ?: return false, ev.getPointerId(0))
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeBackEnabled || finishing) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here.
        return true
    }

    override fun computeScroll() {
        // Each frame advances the settle animation until the child reaches its target.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    private fun updateBackground(top: Int) {
        // The background fades as the content leaves.
        val fraction = (abs(top).toFloat() / (height.takeIf { it > 0 } ?: 1)).coerceIn(0f, 1f)
        // Example: top 300 with height 1200 gives fraction 0.25 and alpha 0.75 × 255 = 191.
        setBackgroundColor(Color.argb(((1 - fraction) * 255).toInt(), 0, 0, 0))
    }

    private fun finishHost() {
        finishing = true
        onSwipeBackListener?.let {
            it()
            return
        }
        var c = context
        // Unwraps ContextWrapper layers until an Activity or a plain context remains. Without an
        // activity, nothing is finished.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        (c as? Activity)?.let {
            it.finish()
            it.overridePendingTransition(0, 0)
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child === target

        /**
         * No clamp, so the child can move freely up or down.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = top

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun getViewVerticalDragRange(child: View) = height

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            updateBackground(top)
        }

        override fun onViewDragStateChanged(state: Int) {
            // The host closes only after the exit animation has come to rest.
            if (state == ViewDragHelper.STATE_IDLE && finishing) finishHost()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = releasedChild.top
            // A fling needs eight times the helper's minimum velocity.
            val fling = abs(yvel) > dragHelper.minVelocity * 8
            // Example: with height 1200, the child must be more than 300 px from the top.
            if (abs(top) > height / 4 || fling) {
                // Out through the side it was dragged to.
                val down = if (fling && top == 0) yvel > 0 else top > 0
                finishing = true
                dragHelper.settleCapturedViewAt(0, if (down) height else -height)
                invalidate()
            } else {
                dragHelper.settleCapturedViewAt(0, 0)
                invalidate()
            }
        }
    }
}
