package com.selravo.common.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

/**
 * 点状指示器
 *
 * A row of dots in which the current page's dot stretches into a pill; while the pager scrolls,
 * the pill shrinks back on one dot and grows on the next. Drawn light on dark by default, for
 * use over photos.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PagerIndicatorView(context, attrs, defStyleAttr) {

    var dotSize = dp(6f)
    var selectedWidth = dp(16f)
    var spacing = dp(6f)
    var normalColor = Color.parseColor("#80FFFFFF")
        set(value) {
            field = value
            invalidate()
        }
    var selectedColor = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        val width = if (count == 0) 0f else (count - 1) * (dotSize + spacing) + selectedWidth
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount
        // A single page needs no indicator.
        if (count <= 1) return
        val total = (count - 1) * (dotSize + spacing) + selectedWidth
        var x = paddingLeft + (width - paddingLeft - paddingRight - total) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - dotSize) / 2f
        val extra = selectedWidth - dotSize
        for (i in 0 until count) {
            val grow = when (i) {
                position -> 1f - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
            val w = dotSize + extra * grow
            rect.set(x, top, x + w, top + dotSize)
            paint.color = if (grow >= 0.5f) selectedColor else normalColor
            canvas.drawRoundRect(rect, dotSize / 2f, dotSize / 2f, paint)
            x += w + spacing
        }
    }
}
