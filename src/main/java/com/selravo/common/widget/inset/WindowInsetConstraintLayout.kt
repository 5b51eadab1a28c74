/*
 * A ConstraintLayout that sends window insets to each child marked fitsSystemWindows instead of to
 * itself. Each such child is padded through windowInsetHandler with the types named in its
 * inset_type layout attribute. Custom LayoutParams read that attribute when children are inflated,
 * and a press on the layout hides the soft keyboard.
 */
package com.selravo.common.widget.inset

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.selravo.common.R

class WindowInsetConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // Unlike WindowInsetLayout, a missing or zero inset_type is passed through as 0 rather
        // than widened to all inset types.
        val type = (child?.layoutParams as? LayoutParams)?.insetType ?: 0
        if (child != null && child.fitsSystemWindows) {
            QMUIWindowInsetHelper.handleWindowInsets(child, type, windowInsetHandler, false, false, false)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
        // Ignored: insets are applied to the children instead of this layout.
    }

    /**
     * Hides the keyboard on ACTION_DOWN but still returns the superclass result, so the event is
     * not claimed here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            QMUIKeyboardHelper.hideKeyboard(this)
        }
        return super.onTouchEvent(event)
    }

    class LayoutParams : ConstraintLayout.LayoutParams {
        var insetType = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.obtainStyledAttributes(attrs, R.styleable.WindowInsetLayout_Layout)
                .run {
                    insetType = getInt(R.styleable.WindowInsetLayout_Layout_inset_type, 0)
                    recycle()
                }
        }

        constructor(width: Int, height: Int, type: Int) : super(width, height) {
            insetType = type
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        /**
         * Only this copy constructor keeps insetType; the other copy constructors leave it at 0.
         */
        constructor(source: LayoutParams) : super(source) {
            insetType = source.insetType
        }
    }
}
