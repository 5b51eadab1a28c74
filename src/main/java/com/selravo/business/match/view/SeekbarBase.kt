/*
 * The shared base of the horizontal sliders: it draws a track, the highlighted segment and round
 * thumbs, and turns touches into whole-number values. Subclasses supply thumbValues and
 * highlightRange for drawing. On a drag, this class picks a thumb on ACTION_DOWN, then maps each x
 * to a value. It calls onThumbMoved, redraws and calls notifyValues. minValue, maxValue and
 * cornerRadius are shared with subclasses, which change them before calling their own apply.
 */
package com.selravo.business.match.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selravo.R
import com.selravo.common.dp
import com.selravo.common.getColorEx
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 横向滑块的公共部分：轨道、高亮段、圆形滑块和拖动。取值范围 [minValue, maxValue]，按整数取值；
 * 子类决定有几个滑块、哪段高亮
 */
abstract class SeekbarBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var minValue = 0f
    protected var maxValue = 100f
    protected var cornerRadius = dp(2).toFloat()

    private var barHeight = dp(4).toFloat()
    private var thumbRadius = dp(12).toFloat()
    private var barColor = Color.parseColor("#E5E5E5")
    private var highlightColor = getColorEx(R.color.main)
    private var thumbColor = Color.WHITE

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /**
     * Index of the thumb being dragged, -1 when none.
     */
    private var dragging = -1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Seekbar, defStyleAttr, 0)
        minValue = ta.getFloat(R.styleable.Seekbar_sb_min_value, minValue)
        maxValue = ta.getFloat(R.styleable.Seekbar_sb_max_value, maxValue)
        cornerRadius = ta.getDimension(R.styleable.Seekbar_sb_corner_radius, cornerRadius)
        barHeight = ta.getDimension(R.styleable.Seekbar_sb_bar_height, barHeight)
        // The attribute holds the thumb's diameter, so it is halved. The default is passed as a
        // diameter so the default radius stays 12dp.
        thumbRadius = ta.getDimension(R.styleable.Seekbar_sb_thumb_size, thumbRadius * 2) / 2
        barColor = ta.getColor(R.styleable.Seekbar_sb_bar_color, barColor)
        highlightColor = ta.getColor(R.styleable.Seekbar_sb_bar_highlight_color, highlightColor)
        thumbColor = ta.getColor(R.styleable.Seekbar_sb_thumb_color, thumbColor)
        ta.recycle()
        // The shadow under the thumbs needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** Values of the thumbs, left to right. */
    protected abstract val thumbValues: FloatArray

    /** The highlighted part of the track, as a pair of values. */
    protected abstract fun highlightRange(): Pair<Float, Float>

    /** A thumb moved to [value] by the user; the subclass keeps the thumbs in order. */
    protected abstract fun onThumbMoved(index: Int, value: Float)

    /** Called after every change of the values. */
    protected abstract fun notifyValues()

    /**
     * The bounds are ordered first, so a reversed range still works: with min 100 and max 0 a
     * value of 150 becomes 100.
     */
    protected fun clamp(value: Float) = value.coerceIn(minOf(minValue, maxValue), maxOf(minValue, maxValue))

    /**
     * The track is inset by the thumb radius on both sides so a thumb at either end still fits
     * inside the view.
     */
    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius

    /**
     * Linear mapping. With range 0..100, trackLeft 12 and trackRight 312, the value 25 maps to 12
     * + 0.25 * 300 = 87. An empty range puts every value at trackLeft.
     */
    private fun valueToX(value: Float): Float {
        val span = maxValue - minValue
        val fraction = if (span == 0f) 0f else (value - minValue) / span
        return trackLeft + fraction * (trackRight - trackLeft)
    }

    /**
     * The inverse of valueToX. x = 87 gives back 25, and any x past either end gives the end
     * value.
     */
    private fun xToValue(x: Float): Float {
        val width = trackRight - trackLeft
        val fraction = if (width <= 0f) 0f else ((x - trackLeft) / width).coerceIn(0f, 1f)
        // Whole numbers only.
        return (minValue + fraction * (maxValue - minValue)).roundToInt().toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the thumb diameter plus 4dp and padding, within the parent's limit. Width
        // comes only from the parent's spec.
        val wanted = (thumbRadius * 2 + dp(4) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // The thumb shadow from the previous draw would otherwise also darken the track.
        paint.clearShadowLayer()
        paint.style = Paint.Style.FILL
        paint.color = barColor
        rect.set(trackLeft, cy - barHeight / 2, trackRight, cy + barHeight / 2)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        val (from, to) = highlightRange()
        paint.color = highlightColor
        rect.set(valueToX(from), cy - barHeight / 2, valueToX(to), cy + barHeight / 2)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = thumbColor
        paint.setShadowLayer(dp(2).toFloat(), 0f, dp(1).toFloat(), Color.parseColor("#33000000"))
        // Each thumb is drawn 2dp smaller than thumbRadius, leaving room for the shadow.
        thumbValues.forEach { canvas.drawCircle(valueToX(it), cy, thumbRadius - dp(2), paint) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar does not consume touches, so they reach the views below.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest thumb follows the finger; on a tie the later one, or the earlier one
                // at the right end, so two thumbs pushed together at either end can be pulled apart.
                val values = thumbValues
                var best = -1
                var bestDistance = Float.MAX_VALUE
                values.forEachIndexed { i, v ->
                    val d = abs(valueToX(v) - event.x)
                    // Example: both thumbs at maxValue 100 are equally near, so i=0 is kept and
                    // the left thumb moves. Both at 0: i=1 wins the tie, so the right thumb moves.
                    if (d < bestDistance || (d == bestDistance && v != maxValue)) {
                        best = i
                        bestDistance = d
                    }
                }
                dragging = best
                // This stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = -1
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        // Moves arriving with no thumb picked are ignored.
        if (dragging < 0) return
        val value = xToValue(x)
        // The new value is rounded to a whole number, so redraws and notifications happen only
        // when the value changes by at least one.
        if (value != thumbValues[dragging]) {
            onThumbMoved(dragging, value)
            invalidate()
            notifyValues()
        }
    }
}
