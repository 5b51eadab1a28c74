package com.selravo.common.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/**
 * 滑块指示器
 *
 * A rounded track across the view's width with a slider of 1/count of it, which moves with the
 * pager: with 5 pages, page 3 puts the slider over the third fifth of the track.
 */
class SliderIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PagerIndicatorView(context, attrs, defStyleAttr) {

    var trackColor = Color.parseColor("#FFEBEBEB")
        set(value) {
            field = value
            invalidate()
        }
    var sliderColor = accentColor(Color.DKGRAY)
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((dp(4f) + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2f
        paint.color = trackColor
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, paint)
        val count = pageCount
        if (count <= 0) return
        val sliderWidth = (right - left) / count
        val start = left + (position + positionOffset).coerceAtMost((count - 1).toFloat()) * sliderWidth
        paint.color = sliderColor
        rect.set(start, top, start + sliderWidth, bottom)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
