/*
 * A clickable text span that forwards taps to a lambda; the pressed colour defaults to the normal
 * colour at half alpha, and the underline stays on unless disabled.
 */
package com.selravo.common.ext

import android.view.View
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.selravo.common.R
import com.selravo.common.getColorEx
import com.selravo.common.setColorAlpha

class TouchableSpan(
    normalTextColor: Int = getColorEx(R.color.auto_white),
    pressedTextColor: Int = normalTextColor.setColorAlpha(0.5f),
    underline: Boolean = true,
    private val onClick: () -> Unit
) : QMUITouchableSpan(normalTextColor, pressedTextColor, 0, 0) {

    init {
        setIsNeedUnderline(underline)
    }

    override fun onSpanClick(widget: View?) {
        onClick()
    }
}
