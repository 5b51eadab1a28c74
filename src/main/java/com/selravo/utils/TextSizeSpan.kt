/*
 * Draws a text range with its own size and typeface through a private Paint, replacing normal
 * rendering. getSize reports the width measured with that Paint. draw copies style and
 * antialiasing from the host paint on every call.
 */
package com.selravo.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.style.ReplacementSpan

/** Sets the size (height) of the span.  */
class TextSizeSpan(
    private val textSize: Int,
    private val textColor: Int = 0,
    private val verticalOffset: Int = 0,
    typeface: Typeface? = null
) : ReplacementSpan() {

    private val mPaint: Paint

    init {
        mPaint = Paint()
        mPaint.textSize = textSize.toFloat()
        mPaint.typeface = typeface
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // Line metrics are overwritten only when the span is larger than the host text, so a
        // smaller span never shrinks the line height.
        if (textSize > paint.textSize) {
            if (fm != null) {
                val mPaintFontMetricsInt = mPaint.fontMetricsInt
                fm.descent =  mPaintFontMetricsInt.descent
                fm.ascent = mPaintFontMetricsInt.ascent
                fm.top = mPaintFontMetricsInt.top
                fm.bottom = mPaintFontMetricsInt.bottom
            }
        }

        return mPaint.measureText(text, start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        // A textColor of 0 means the host paint's color is used, so fully transparent black cannot
        // be chosen.
        if (textColor != 0) {
            mPaint.color = textColor
        } else {
            mPaint.color = paint.color
        }

        mPaint.style = paint.style
        mPaint.isAntiAlias = paint.isAntiAlias

        // verticalOffset shifts the baseline. For example, y 40 with offset 5 draws at 45, which
        // is lower on screen.
        canvas.drawText(text, start, end, x, (y + verticalOffset).toFloat(), mPaint)
    }
}
