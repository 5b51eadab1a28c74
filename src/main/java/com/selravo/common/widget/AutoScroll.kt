/*
 * Keeps a focused text field visible above the soft keyboard inside a scrolling container.
 * applyKeyBoardListener installs a window-insets listener on the container that reports keyboard
 * visibility changes, applies navigation bar plus keyboard insets through setInsets and, while the
 * keyboard shows, scrolls the focused EditText above it. It also moves a layout-change listener
 * onto that EditText, so later changes to its bottom edge scroll the container by the same amount.
 * findFocusedView walks the focus chain and smoothScrollBy picks the scrolling call for the
 * container type.
 */
package com.selravo.common.widget

import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.common.widget.inset.setInsets
import timber.log.Timber

fun ViewGroup.applyKeyBoardListener(keyboardVisible: (Boolean) -> Unit = {}) {
    val realScreenSize = QMUIDisplayHelper.getRealScreenSize(context)
    var toDetach: EditText? = null
    // Example: a field whose bottom edge moves from 1400 to 1440 px scrolls the container 40 px
    // down; a shrink of the same size scrolls it back up.
    val onLayoutChangeListener = OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
        val moveY = bottom - oldBottom
        if (moveY != 0) {
            smoothScrollBy(0, moveY)
        }
    }
    // Starts false, so the callback fires only when the keyboard first appears or on a later
    // change, not for repeated insets with the same visibility.
    var imeVisibility = false
    ViewCompat.setOnApplyWindowInsetsListener((this)) { view, windowInsets ->
        val insetsCompat =
            windowInsets.getInsets(Type.navigationBars() or Type.ime())
        val isVisible = windowInsets.isVisible(Type.ime())
        if (imeVisibility != isVisible) {
            imeVisibility = isVisible
            keyboardVisible.invoke(imeVisibility)
        }
        val getInsets = windowInsets.getInsets(Type.ime())
        Timber.d("setOnApplyWindowInsetsListener $insetsCompat")
        view.setInsets(insetsCompat)
        // The old field is detached first so only one EditText holds the listener at a time, even
        // after focus has moved.
        toDetach?.removeOnLayoutChangeListener(onLayoutChangeListener)
        val focusedView = findFocusedView()
        if (getInsets.bottom > 0) {
            if (focusedView is EditText) {
                toDetach = focusedView
                focusedView.addOnLayoutChangeListener(onLayoutChangeListener)
                //需要滚动的距离
                val location = IntArray(2)
                focusedView.getLocationInWindow(location)
                //输入框底部到屏幕底部的距离
                val keyboardHeight = realScreenSize[1] - (location[1] + focusedView.height)
                (view as ViewGroup).smoothScrollBy(0, insetsCompat.bottom - keyboardHeight)
            }
        }
        windowInsets
    }
}

/**
 * Follows focusedChild downward; returns null when nothing below has focus, including when the
 * focused view is itself a ViewGroup.
 */
private fun ViewGroup.findFocusedView(): View? {
    return focusedChild.run {
        if (this is ViewGroup) this.findFocusedView() else this
    }
}

/**
 * Only NestedScrollView, ScrollView and RecyclerView animate; any other group jumps at once with
 * scrollBy.
 */
private fun ViewGroup.smoothScrollBy(x: Int, y: Int) {
    when (this) {
        is NestedScrollView -> this.smoothScrollBy(x, y)
        is ScrollView -> this.smoothScrollBy(x, y)
        is RecyclerView -> this.smoothScrollBy(x, y)
        else -> {
            this.scrollBy(x, y)
        }
    }
}
