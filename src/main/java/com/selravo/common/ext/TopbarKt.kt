/*
 * Extensions that find the shared top bar by R.id.common_top_bar in a Scene or Fragment and
 * configure it with a divider, semibold titles, tinted image and text buttons with click
 * callbacks, and a shadow that follows the scroll position. A tint argument of 0 keeps the
 * library's default colour.
 */
package com.selravo.common.ext

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.QMUIObservableScrollView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.selravo.common.R
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getColorStateListEx
import com.selravo.res.FontUtil

fun Scene.customTopBar(
    block: QMUITopBarLayout.() -> Unit,
): QMUITopBarLayout? {
    // Returns null when the layout has no view with this id, and then block is not run.
    val topbar = findViewById<QMUITopBarLayout>(R.id.common_top_bar)
    topbar?.apply(block)
    return topbar
}

fun Fragment.customTopBar(
    block: QMUITopBarLayout.() -> Unit,
) {
    // Does nothing if the Fragment has no view yet or the bar is absent.
    view?.findViewById<QMUITopBarLayout>(R.id.common_top_bar)?.apply(block)
}

/**
 * A height of 0 and a colour of 0 hide the divider through the same updateBottomDivider call.
 */
fun QMUITopBarLayout.hideDivider() = apply { divider(0, 0) }

fun QMUITopBarLayout.divider(height: Int = 1, color: Int = getColorEx(R.color.gray_1)) = apply {
    updateBottomDivider(0, 0, height, color)
}

fun QMUITopBarLayout.title(
    title: String,
    tint: Int = 0
) {
    setTitle(title).apply {
        if (tint != 0) setTextColor(getColorEx(tint))
        setTypeface(FontUtil.semibold)
    }
}

fun QMUITopBarLayout.title(
    titleId: Int,
    tint: Int = 0
) {
    setTitle(titleId).apply {
        if (tint != 0) setTextColor(getColorEx(tint))
        setTypeface(FontUtil.semibold)
    }
}

fun QMUITopBarLayout.leftImage(
    icon: Int = 0,
    tint: Int = 0,
    click: () -> Unit
): QMUIAlphaImageButton {
    // Icon 0 picks the library's back button; any other icon gets a custom button with a freshly
    // generated id.
    val button = if (icon == 0) {
        addLeftBackImageButton()
    } else {
        addLeftImageButton(
            icon,
            View.generateViewId()
        )
    }
    if (tint != 0) button.imageTintList =
        getColorStateListEx(tint)
    button.onClick { click() }
    return button
}

fun QMUITopBarLayout.rightImage(
    icon: Int,
    tint: Int = 0,
    click: () -> Unit
): QMUIAlphaImageButton {
    val button = addRightImageButton(icon, View.generateViewId())
    if (tint != 0) button.imageTintList =
        getColorStateListEx(tint)
    button.onClick { click() }
    return button
}

fun QMUITopBarLayout.rightText(
    titleId: Int,
    tint: Int = 0,
    click: () -> Unit
): Button {
    val button = addRightTextButton(titleId, View.generateViewId())
    button.typeface = FontUtil.semibold
    if (tint != 0) button.setTextColor(getColorStateListEx(tint))
    button.onClick { click() }
    return button
}

fun QMUITopBarLayout.listerScrollView(
    view: View,
) {
    // Only RecyclerView and QMUIObservableScrollView get a listener; for any other view the shadow
    // never changes.
    if (view is RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true once the content has moved away from the top, so
                // the bar gets an 8dp shadow; back at the top the shadow is cleared.
                setShadowElevation(if (recyclerView.canScrollVertically(-1)) dp(8) else 0)
            }
        })
    } else if (view is QMUIObservableScrollView) {
        view.addOnScrollChangedListener { scrollView, l, t, oldl, oldt ->
            setShadowElevation(if (scrollView.canScrollVertically(-1)) dp(8) else 0)
        }
    }
}
