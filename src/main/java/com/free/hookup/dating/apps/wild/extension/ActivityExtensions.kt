/*
 * Helpers for an Activity or Context that set the status bar to dark or light mode through
 * QMUIStatusBarHelper, show, hide or check the soft keyboard through the system
 * InputMethodManager, and look up color and dimension resources. The functions share no state.
 */
package com.free.hookup.dating.apps.wild.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

fun Activity.setStatusBarDarkMode(drakmode: Boolean) {
    if (drakmode) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    } else {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }
}

fun Activity.hideKeyboardForCurrentFocus() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is no window token, so nothing is hidden.
    currentFocus?.let {
        inputManager.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Activity.showKeyboardForEditText(edit: EditText?) {
    edit?.let {
        // Focus is requested before showSoftInput so this field takes the input; then the cursor
        // moves to the end of the text.
        it.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(it, InputMethodManager.SHOW_FORCED)
        it.setSelection(it.text.length)
    }
}

fun Activity.isActiveKeyboard(view: View?): Boolean {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // A null view falls back to asking whether any view is active for input.
    return if (view != null) inputManager.isActive(view) else inputManager.isActive
}

fun Activity.getColorCompat(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Context.getDimensionPixelSize(@DimenRes resId: Int): Int {
    return resources.getDimensionPixelSize(resId)
}
