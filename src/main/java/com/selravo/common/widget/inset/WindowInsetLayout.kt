/*
 * A FrameLayout that hands window insets to its fitsSystemWindows children rather than to itself.
 * Each such child is padded through windowInsetHandler with the types from its inset_type
 * attribute, or with allInsetsType when that value is zero. LayoutParams carry the type from XML
 * or from constructors, and taps on the layout dismiss the soft keyboard.
 */
package com.selravo.common.widget.inset

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.selravo.common.R

class WindowInsetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        val type = (child?.layoutParams as? LayoutParams)?.insetType ?: 0
        val type1 = if (type == 0) {
            allInsetsType
        } else {
            type
        }
        if (child != null && child.fitsSystemWindows) {
            QMUIWindowInsetHelper.handleWindowInsets(child, type1, windowInsetHandler, false, false, false)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            QMUIKeyboardHelper.hideKeyboard(this)
        }
        // Claiming ACTION_DOWN makes this view receive the rest of the gesture, so the ACTION_UP
        // that hides the keyboard arrives even when the superclass would not consume the touch.
        return super.onTouchEvent(event) || event?.actionMasked == MotionEvent.ACTION_DOWN
    }

    class LayoutParams : FrameLayout.LayoutParams {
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

        constructor(width: Int, height: Int, gravity: Int, type: Int) : super(
            width,
            height,
            gravity
        ) {
            insetType = type
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        /**
         * Only this copy constructor keeps insetType; the generic ones start at 0, which
         * onViewAdded widens to all inset types.
         */
        constructor(source: LayoutParams) : super(source) {
            insetType = source.insetType
        }
    }
}
