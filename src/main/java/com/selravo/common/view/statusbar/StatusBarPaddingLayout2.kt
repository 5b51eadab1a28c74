/*
 * A QMUI constraint layout that asks to fit system windows and registers with
 * QMUIWindowInsetHelper for system bar insets only, so it does not react to the keyboard or
 * display cutout.
 */
package com.selravo.common.view.statusbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.WindowInsetsCompat.Type
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper

/**
 * 自适应状态栏的布局
 */
class StatusBarPaddingLayout2 @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QMUIConstraintLayout(context, attributes, defStyleAttr) {

    init {
        fitsSystemWindows = true
        QMUIWindowInsetHelper.handleWindowInsets(this, Type.systemBars())
    }
}
