package com.selravo.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * 窗口 insets 容器
 *
 * A FrameLayout that gives the window insets to every child, not just to the first one that
 * consumes them (FrameLayout's default), and asks for them again when a child is added later, so
 * that each page shown in it (e.g. the scenes of the home tabs) can lay itself out against the
 * system bars.
 */
class WindowInsetContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val applied = onApplyWindowInsets(insets)
        for (i in 0 until childCount) {
            getChildAt(i).dispatchApplyWindowInsets(WindowInsets(applied))
        }
        return applied
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        requestApplyInsets()
    }
}
