package com.selravo.business.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.selravo.R
import com.selravo.common.getColorEx
import com.selravo.common.sp
import com.selravo.res.FontUtil

/**
 * 字母索引条：竖排显示列表里出现的首字母，按下或滑动时回调所在字母
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var letters: List<String> = emptyList()
    private var listener: ((index: Int, letter: String?) -> Unit)? = null
    private var touchedIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = sp(11).toFloat()
        typeface = FontUtil.medium
    }

    /**
     * Shows [letters] from top to bottom; an empty list hides nothing but draws nothing.
     */
    fun reset(letters: List<String>) {
        this.letters = letters
        touchedIndex = -1
        requestLayout()
        invalidate()
    }

    /**
     * [listener] gets the touched row and its letter; the letter is null only if the list changed
     * under the finger.
     */
    fun setOnLetterChangedListener(listener: (index: Int, letter: String?) -> Unit) {
        this.listener = listener
    }

    private fun rowHeight(): Float {
        // Rows are 16sp high at most, and shrink when the view is too short for every letter.
        if (letters.isEmpty()) return 0f
        val available = (height - paddingTop - paddingBottom).toFloat()
        return minOf(available / letters.size, sp(16).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val row = rowHeight()
        // The letters sit centred vertically as a block.
        val top = paddingTop + ((height - paddingTop - paddingBottom) - row * letters.size) / 2
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val fm = paint.fontMetrics
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touchedIndex) getColorEx(R.color.main) else Color.GRAY
            val baseline = top + row * i + row / 2 - (fm.ascent + fm.descent) / 2
            canvas.drawText(letter, x, baseline, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val row = rowHeight()
                val top = paddingTop + ((height - paddingTop - paddingBottom) - row * letters.size) / 2
                val index = ((event.y - top) / row).toInt().coerceIn(0, letters.size - 1)
                // Only a move onto another letter is reported.
                if (index != touchedIndex) {
                    touchedIndex = index
                    invalidate()
                    listener?.invoke(index, letters.getOrNull(index))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchedIndex = -1
                invalidate()
            }
        }
        return true
    }
}
