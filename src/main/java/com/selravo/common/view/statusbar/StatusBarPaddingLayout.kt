/*
 * A QMUI frame layout that registers itself with QMUIWindowInsetHelper for status bar, keyboard,
 * navigation bar and display cutout insets when constructed, and logs each inset set it receives.
 */
package com.selravo.common.view.statusbar

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat.Type
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import timber.log.Timber

/**
 * 自适应状态栏的布局
 */
open class StatusBarPaddingLayout @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QMUIFrameLayout(context, attributes, defStyleAttr) {

    init {
        Timber.d("handleWindowInsets")
        QMUIWindowInsetHelper.handleWindowInsets(
            this,
            Type.statusBars() or Type.ime() or Type.navigationBars() or Type.displayCutout()
        )
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        Timber.d("$insets")
        // The override only adds the debug log; the result is whatever the superclass returns.
        return super.onApplyWindowInsets(insets)
    }
}
