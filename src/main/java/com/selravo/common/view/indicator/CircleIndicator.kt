package com.selravo.common.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

/**
 * 圆点指示器
 *
 * One circle per page; a filled circle in the selected color slides from page to page with the
 * pager.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PagerIndicatorView(context, attrs, defStyleAttr) {

    var radius = dp(3.5f)
    var spacing = dp(8f)
    var normalColor = Color.parseColor("#FFD8D8D8")
        set(value) {
            field = value
            invalidate()
        }
    var selectedColor = accentColor(Color.DKGRAY)
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        val width = if (count == 0) 0f else count * radius * 2 + (count - 1) * spacing
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((radius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = pageCount
        if (count <= 0) return
        val total = count * radius * 2 + (count - 1) * spacing
        val startX = paddingLeft + (width - paddingLeft - paddingRight - total) / 2f + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val step = radius * 2 + spacing
        paint.color = normalColor
        for (i in 0 until count) {
            canvas.drawCircle(startX + i * step, cy, radius, paint)
        }
        paint.color = selectedColor
        val selectedX = startX + (position + positionOffset).coerceAtMost((count - 1).toFloat()) * step
        canvas.drawCircle(selectedX, cy, radius, paint)
    }
}
