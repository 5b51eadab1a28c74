/*
 * Draws an on/off switch whose look comes from one value, fraction, which runs from 0 (off) to 1
 * (on). changeState moves fraction to the matching end, either animated or at once, and tells the
 * listener only when the state really changed. A touch either drags fraction directly or taps to
 * flip the state, and both paths end in changeState. The companion object binds isOn two-way as
 * bindOn, with changeAttrChanged as its event.
 */
package com.selravo.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import kotlin.math.abs
import kotlin.math.min

/**
 * iOS 风格开关
 *
 * A rounded track with a white knob; tapping or dragging the knob switches it. Every change, from
 * the user or from code, is reported to the [OnSwitchStateChangeListener] with `isTouch` telling
 * which one it was. The on color is the theme's colorAccent.
 */
class CupertinoSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnSwitchStateChangeListener {
        fun onSwitchStateChange(view: CupertinoSwitch, isOn: Boolean, isTouch: Boolean)
    }

    /**
     * Setting it from code animates the knob and reports the change with isTouch = false.
     */
    var isOn: Boolean
        get() = checked
        set(value) = changeState(value, animate = true, isTouch = false)

    private var checked = false

    /**
     * Read from the theme once, when the view is built; setting either color redraws the view at
     * once.
     */
    var onColor: Int = resolveAccent(context)
        set(value) {
            field = value
            invalidate()
        }

    var offColor: Int = Color.parseColor("#FFE9E9EA")
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnSwitchStateChangeListener? = null

    /**
     * 0 = off, 1 = on; between while animating or dragging.
     */
    private var fraction = 0f
    private var animator: ValueAnimator? = null
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33000000 }
    private val trackRect = RectF()

    private var downX = 0f
    private var downFraction = 0f
    private var dragging = false
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    init {
        isClickable = true
        isFocusable = true
    }

    fun setOnSwitchStateChangeListener(listener: OnSwitchStateChangeListener?) {
        this.listener = listener
    }

    /**
     * Always moves the knob to match on, even when the state is unchanged, so a drag released on
     * the same side settles back. The listener fires only for a real change.
     */
    private fun changeState(on: Boolean, animate: Boolean, isTouch: Boolean) {
        val changed = on != checked
        checked = on
        // A detached view doesn't draw, so it takes the end value at once instead of running an
        // animator.
        animateTo(if (on) 1f else 0f, animate && isAttachedToWindow)
        if (changed) {
            listener?.onSwitchStateChange(this, on, isTouch)
        }
    }

    private fun animateTo(target: Float, animate: Boolean) {
        animator?.cancel()
        if (!animate) {
            fraction = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            // Duration scales with the distance left: going from 0.4 to 1 takes 250 × 0.6 = 150
            // ms. The floor of 1 ms covers a zero distance.
            duration = (250 * abs(target - fraction)).toLong().coerceAtLeast(1L)
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // Asks for 51 × 31 dp plus padding, for example 102 × 62 px at density 2; resolveSize lets
        // the parent's spec win.
        val width = (51 * density).toInt() + paddingLeft + paddingRight
        val height = (31 * density).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (w <= 0f || h <= 0f) return
        // Fits the largest 51:31 track into the content box and centers it: a 120 × 62 box gives a
        // 102 × 62 track, 9 px in from each side.
        val trackHeight = min(h, w * 31f / 51f)
        val trackWidth = min(w, trackHeight * 51f / 31f)
        val left = paddingLeft + (w - trackWidth) / 2f
        val top = paddingTop + (h - trackHeight) / 2f
        trackRect.set(left, top, left + trackWidth, top + trackHeight)
        val radius = trackHeight / 2f
        trackPaint.color = ColorUtils.blendARGB(offColor, onColor, fraction)
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)

        val inset = trackHeight * 0.065f
        val knobRadius = radius - inset
        // The knob center travels between the two end caps, so on a 102 × 62 track it moves 40 px.
        val startX = trackRect.left + radius
        val endX = trackRect.right - radius
        val cx = startX + (endX - startX) * fraction
        val cy = trackRect.centerY()
        canvas.drawCircle(cx, cy + inset / 2f, knobRadius, shadowPaint)
        canvas.drawCircle(cx, cy, knobRadius, knobPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running animation so the drag starts from where the knob is now.
                animator?.cancel()
                downX = event.x
                downFraction = fraction
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > touchSlop) dragging = true
                if (dragging) {
                    // The knob travels 20/51 of the width of a 51:31 track: at 102 px width that
                    // is 40 px, so a 20 px drag moves fraction by 0.5.
                    val travel = (width - paddingLeft - paddingRight) * (20f / 51f)
                    fraction = (downFraction + dx / travel).coerceIn(0f, 1f)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                // A drag ends on the nearer side; a tap flips the state.
                val on = if (dragging) fraction >= 0.5f else !isOn
                // Only taps count as clicks, so click listeners and accessibility get no event for
                // a drag.
                if (!dragging) performClick()
                changeState(on, animate = true, isTouch = true)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture changes nothing and returns the knob to the current state.
                animateTo(if (isOn) 1f else 0f, true)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDetachedFromWindow() {
        animator?.cancel()
        // Snaps to the end value so that a reattached view doesn't show the knob halfway.
        fraction = if (isOn) 1f else 0f
        super.onDetachedFromWindow()
    }

    companion object {
        private fun resolveAccent(context: Context): Int {
            val value = TypedValue()
            // Falls back to a fixed color when the theme doesn't define colorAccent.
            return if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, value, true)) {
                value.data
            } else {
                Color.parseColor("#FF34C759")
            }
        }

        @JvmStatic
        @BindingAdapter("bindOn")
        fun setBindOn(view: CupertinoSwitch, on: Boolean) {
            // Skips equal values, so rebinding the state the view already has leaves the knob
            // where it is, even mid-drag.
            if (view.isOn != on) {
                view.isOn = on
            }
        }

        /**
         * Data binding reads the new bindOn value here after changeAttrChanged fires.
         */
        @JvmStatic
        @InverseBindingAdapter(attribute = "bindOn", event = "changeAttrChanged")
        fun isOn(view: CupertinoSwitch): Boolean = view.isOn

        @JvmStatic
        @BindingAdapter(value = ["onSwitchStateChange", "changeAttrChanged"], requireAll = false)
        fun setBindSwitchStateChangeListener(
            view: CupertinoSwitch,
            listener: OnSwitchStateChangeListener?,
            attrChange: InverseBindingListener?
        ) {
            if (listener == null && attrChange == null) {
                view.setOnSwitchStateChangeListener(null)
                return
            }
            // The wrapper replaces any listener set earlier; whichever of this adapter and
            // setOnSwitchStateChangeListener runs later wins.
            view.setOnSwitchStateChangeListener(object : OnSwitchStateChangeListener {
                override fun onSwitchStateChange(view: CupertinoSwitch, isOn: Boolean, isTouch: Boolean) {
                    // The bound value follows first, then the handler sees the change.
                    attrChange?.onChange()
                    listener?.onSwitchStateChange(view, isOn, isTouch)
                }
            })
        }
    }
}
