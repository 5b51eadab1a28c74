package com.selravo.business.match.view

import android.content.Context
import android.util.AttributeSet

/**
 * 双滑块范围选择：两个滑块之间的一段高亮，左滑块不超过右滑块。设置项先链式调用，最后 [apply] 生效
 */
class RangeSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekbarBase(context, attrs, defStyleAttr) {

    fun interface OnRangeSeekbarChangeListener {
        fun valueChanged(minValue: Number, maxValue: Number)
    }

    private var selectedMin = minValue
    private var selectedMax = maxValue
    private var minStart: Float? = null
    private var maxStart: Float? = null
    private var listener: OnRangeSeekbarChangeListener? = null

    override val thumbValues: FloatArray
        get() = floatArrayOf(selectedMin, selectedMax)

    override fun highlightRange() = selectedMin to selectedMax

    override fun onThumbMoved(index: Int, value: Float) {
        // A thumb stops where the other one stands.
        if (index == 0) {
            selectedMin = clamp(value).coerceAtMost(selectedMax)
        } else {
            selectedMax = clamp(value).coerceAtLeast(selectedMin)
        }
    }

    override fun notifyValues() {
        listener?.valueChanged(selectedMin, selectedMax)
    }

    fun setMinValue(min: Float): RangeSeekbar {
        minValue = min
        return this
    }

    fun setMaxValue(max: Float): RangeSeekbar {
        maxValue = max
        return this
    }

    fun setMinStartValue(start: Number): RangeSeekbar {
        minStart = start.toFloat()
        return this
    }

    fun setMaxStartValue(start: Number): RangeSeekbar {
        maxStart = start.toFloat()
        return this
    }

    /**
     * Applies the range and start values set before (each kept within the range, and swapped if
     * the left one is larger), redraws and reports the values.
     */
    fun apply() {
        // Without start values the thumbs stay where they were (at the ends the first time).
        var min = clamp(minStart ?: selectedMin)
        var max = clamp(maxStart ?: selectedMax)
        if (min > max) min = max.also { max = min }
        selectedMin = min
        selectedMax = max
        minStart = null
        maxStart = null
        invalidate()
        notifyValues()
    }

    /**
     * [listener] gets the current values at once and then on every move.
     */
    fun setOnRangeSeekbarChangeListener(listener: OnRangeSeekbarChangeListener?): RangeSeekbar {
        this.listener = listener
        notifyValues()
        return this
    }

    fun getSelectedMinValue(): Number = selectedMin

    fun getSelectedMaxValue(): Number = selectedMax
}
