package com.selravo.business.match.view

import android.content.Context
import android.util.AttributeSet

/**
 * 单滑块：从最小值到滑块的一段高亮。设置项先链式调用，最后 [apply] 生效
 */
class Seekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekbarBase(context, attrs, defStyleAttr) {

    fun interface OnSeekbarChangeListener {
        fun valueChanged(value: Number)
    }

    private var value = minValue
    private var startValue: Float? = null
    private var listener: OnSeekbarChangeListener? = null

    override val thumbValues: FloatArray
        get() = floatArrayOf(value)

    override fun highlightRange() = minValue to value

    override fun onThumbMoved(index: Int, value: Float) {
        this.value = clamp(value)
    }

    override fun notifyValues() {
        listener?.valueChanged(value)
    }

    fun setMinValue_2(min: Float): Seekbar {
        minValue = min
        return this
    }

    fun setMaxValue_2(max: Float): Seekbar {
        maxValue = max
        return this
    }

    fun setCornerRadius(radius: Int): Seekbar {
        cornerRadius = radius.toFloat()
        return this
    }

    /**
     * Where the thumb stands after [apply]; kept within the range then.
     */
    fun setMinStartValue(start: Number): Seekbar {
        startValue = start.toFloat()
        return this
    }

    /**
     * Applies the range and start value set before, redraws and reports the value.
     */
    fun apply() {
        value = clamp(startValue ?: value)
        startValue = null
        invalidate()
        notifyValues()
    }

    /**
     * [listener] gets the current value at once and then on every move.
     */
    fun setOnSeekbarChangeListener(listener: OnSeekbarChangeListener?): Seekbar {
        this.listener = listener
        notifyValues()
        return this
    }

    fun getSelectedValue(): Number = value
}
