/*
 * A white, centered label that shows a count badge or a plain dot. setBadgeCount shows counts
 * above 99 as "99+", and for zero or negative counts either hides the view or keeps it visible.
 * showRed clears the text and makes the view visible.
 */
package com.selravo.business.main.view.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selravo.common.dp
import com.selravo.common.sp

// 角标TextView
class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
        // sp(12) already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(12).toFloat())
        setTextColor(Color.WHITE)
        val pad = dp(4)
        setPadding(pad, 0, pad, 0)
    }

    fun setBadgeCount(count: Int, goneWhenZero: Boolean = true) {
        if (count in 1..99) {
            text = "$count"
            visibility = View.VISIBLE
        } else if (count > 99) {
            text = "99+"
            visibility = View.VISIBLE
        } else {
            // Zero and negative counts both reach this branch; for example, -3 with goneWhenZero
            // false shows "0".
            text = "0"
            visibility = if (goneWhenZero) View.GONE else View.VISIBLE
        }
    }

    fun showRed() {
        text = ""
        visibility = View.VISIBLE
    }
}
