/*
 * Shows a clear button in the end compound-drawable slot only while the field has focus and text,
 * and empties the field when an up event lands on it. The button drawable is chosen once in init
 * and kept in clearDrawable. updateClearButton puts it into the slot or takes it out on every text
 * and focus change, and onTouchEvent hit-tests the slot's area.
 */
package com.selravo.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat

/**
 * 带清除按钮的输入框
 *
 * While the field has focus and text, a clear button shows at its end (the end drawable given in
 * the layout, or a round grey "x"); tapping it empties the field.
 */
class DelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null only while the superclass constructor runs.
     */
    private var clearDrawable: Drawable? = null

    init {
        // Index 2 of the relative drawables is the end slot, so a drawable set there in the layout
        // becomes the button in place of the drawn circle.
        val end = compoundDrawablesRelative[2]
        val size = (18 * resources.displayMetrics.density).toInt()
        clearDrawable = (end ?: ClearDrawable(currentHintTextColor)).apply {
            // setCompoundDrawablesRelative draws with the drawable's own bounds. Empty bounds
            // therefore get the intrinsic size, or 18 dp (54 px at density 3) when there is none,
            // as with ClearDrawable.
            if (bounds.isEmpty) {
                setBounds(0, 0, intrinsicWidth.takeIf { it > 0 } ?: size, intrinsicHeight.takeIf { it > 0 } ?: size)
            }
        }
        if (compoundDrawablePadding == 0) {
            compoundDrawablePadding = (8 * resources.displayMetrics.density).toInt()
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearButton()
            }
        })
        // Runs once so that an end drawable from the layout stays hidden until the field has focus
        // and text.
        updateClearButton()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearButton()
    }

    private fun updateClearButton() {
        val clearDrawable = clearDrawable ?: return
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables as they are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val clearDrawable = clearDrawable
        if (event.actionMasked == MotionEvent.ACTION_UP && clearDrawable != null &&
            compoundDrawablesRelative[2] != null
        ) {
            val rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            // The tap area runs in from the view's end edge. A 54 px drawable, 24 px end padding
            // and 24 px drawable padding give 102 px, so in a 600 px wide view an x from 498
            // counts.
            val touchWidth = clearDrawable.bounds.width() + paddingEnd + compoundDrawablePadding
            val hit = if (rtl) event.x <= touchWidth else event.x >= width - touchWidth
            if (hit) {
                // Gives the superclass a cancel in place of the up, which ends the touch it began
                // at down without treating it as a tap.
                val cancel = MotionEvent.obtain(event)
                cancel.action = MotionEvent.ACTION_CANCEL
                super.onTouchEvent(cancel)
                cancel.recycle()
                // Clearing fires afterTextChanged, which takes the button away again.
                text?.clear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * A filled circle with an "x" cut out of it.
     */
    private class ClearDrawable(color: Int) : Drawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val crossPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = android.graphics.Color.WHITE
            strokeCap = Paint.Cap.ROUND
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            // Sizes from the shorter side so the circle fits non-square bounds; the arm and stroke
            // scale with the radius.
            val r = minOf(b.width(), b.height()) / 2f
            val cx = b.exactCenterX()
            val cy = b.exactCenterY()
            canvas.drawCircle(cx, cy, r, circlePaint)
            val arm = r * 0.38f
            crossPaint.strokeWidth = r * 0.18f
            canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, crossPaint)
            canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, crossPaint)
        }

        override fun setAlpha(alpha: Int) {
            // Alpha and the color filter change only the circle; the cross keeps its own paint.
            circlePaint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
