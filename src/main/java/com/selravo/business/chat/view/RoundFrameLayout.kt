package com.selravo.business.chat.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout clipped to a rounded rectangle (RoundLayout attributes), with an optional border;
 * the corners can be changed at run time with [setRadius].
 */
class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val helper = RoundLayoutHelper(context, attrs, defStyleAttr, this)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        helper.onSizeChanged(w, h)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The clip is saved and restored around the children, then the border goes on top.
        val count = canvas.save()
        helper.beforeDispatchDraw(canvas)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(count)
        helper.afterDispatchDraw(canvas)
    }

    /**
     * Corner radii in pixels: top left, top right, bottom left, bottom right.
     */
    fun setRadius(tlRadius: Float, trRadius: Float, blRadius: Float, brRadius: Float) {
        helper.setRadius(tlRadius, trRadius, blRadius, brRadius)
    }

    /**
     * The same in whole pixels.
     */
    fun setRadius(tlRadius: Int, trRadius: Int, blRadius: Int, brRadius: Int) {
        setRadius(tlRadius.toFloat(), trRadius.toFloat(), blRadius.toFloat(), brRadius.toFloat())
    }
}
