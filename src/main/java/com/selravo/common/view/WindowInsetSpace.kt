package com.selravo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.selravo.common.WindowInsetsRect

/**
 * 状态栏高度的占位
 *
 * An empty view as tall as the top window inset (status bar and display cutout), so that the
 * content below it starts under the status bar. It follows the insets as they change.
 */
class WindowInsetSpace @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var insetTop = -1

    init {
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val top = insets.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
            ).top
            if (top != insetTop) {
                insetTop = top
                requestLayout()
            }
            insets
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewCompat.requestApplyInsets(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Before the first insets arrive, the last known window insets are used.
        val height = if (insetTop >= 0) insetTop else runCatching { WindowInsetsRect.get().top }.getOrDefault(0)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            height
        )
    }
}
