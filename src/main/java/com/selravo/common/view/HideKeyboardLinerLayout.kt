package com.selravo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * 点击空白处收起键盘的 LinearLayout
 *
 * A touch that no child takes (a tap on the empty area of the page) hides the soft keyboard.
 */
class HideKeyboardLinerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Clickable, so that the touch sequence reaches onTouchEvent up to ACTION_UP.
        isClickable = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            QMUIKeyboardHelper.hideKeyboard(this)
        }
        return super.onTouchEvent(event)
    }
}
