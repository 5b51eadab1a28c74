/*
 * A QMUI constraint layout that registers itself with QMUIWindowInsetHelper for system bar insets
 * when constructed; unlike StatusBarPaddingLayout2 it does not set fitsSystemWindows itself.
 */
package com.selravo.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.WindowInsetsCompat.Type
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper

class WindowInsetLayout2 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : QMUIConstraintLayout(context, attr, defStyleAttr) {
    init {
        QMUIWindowInsetHelper.handleWindowInsets(this, Type.systemBars())
    }
}
