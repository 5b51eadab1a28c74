/*
 * A vertical or horizontal LinearLayout whose children each choose which window insets they
 * receive, through an inset type stored on their layout params. generateLayoutParams reads that
 * type from XML. When a child with fitsSystemWindows set is added, onViewAdded registers it with
 * QMUIWindowInsetHelper using that type and windowInsetHandler. A touch down that reaches the
 * layout itself also hides the keyboard.
 */
package com.selravo.common.widget.inset

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.selravo.common.R

class WindowInsetLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    // Insets are handled per child in onViewAdded, so the flag is ignored here.
    override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
    }


    class LayoutParams : LinearLayout.LayoutParams {
        /**
         * Zero is the default both from XML and from params copied out of plain layout params, and
         * onViewAdded treats it as unset.
         */
        var insetType = 0

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a: TypedArray =
                c.obtainStyledAttributes(attrs, R.styleable.WindowInsetLayout_Layout)
            insetType = a.getInt(
                R.styleable.WindowInsetLayout_Layout_inset_type,
                0
            )
            // The TypedArray is recycled only after insetType has been read from it.
            a.recycle()
        }

        constructor(width: Int, height: Int, insetType: Int) : super(width, height) {
            this.insetType = insetType
        }

        constructor(width: Int, height: Int, weight: Float, insetType: Int) : super(
            width,
            height,
            weight
        ) {
            this.insetType = insetType
        }

        /**
         * Copying from params of another kind leaves insetType at 0, so such a child falls back to
         * navigation bars.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: LayoutParams) : super(source) {
            insetType = source.insetType
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // A child added with plain LinearLayout params gets type 0.
        val lp = child?.layoutParams
        val insetType = if (lp is LayoutParams) {
            lp.insetType
        } else {
            0
        }

        // The check runs only when the child is added, so setting fitsSystemWindows afterwards
        // registers nothing.
        if (child != null && child.fitsSystemWindows) {
            // Children without an explicit inset type follow the navigation bars.
            if (insetType == 0) {
                QMUIWindowInsetHelper.handleWindowInsets(
                    child,
                    WindowInsetsCompat.Type.navigationBars(),
                    windowInsetHandler,
                    false,
                    false,
                    false
                )
            } else {
                // A nonzero insetType is passed through unchanged as the type mask.
                QMUIWindowInsetHelper.handleWindowInsets(
                    child,
                    insetType,
                    windowInsetHandler,
                    false,
                    false,
                    false
                )
            }
        }
    }
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // This handler runs only when no child consumed the touch, and the result of super is
        // still returned, so hiding the keyboard never consumes the event.
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            QMUIKeyboardHelper.hideKeyboard(this)
        }
        return super.onTouchEvent(event)
    }
}
