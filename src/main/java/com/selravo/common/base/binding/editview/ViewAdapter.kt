package com.selravo.common.base.binding.editview

import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * A value above 0 focuses the field and opens the keyboard after that many ms; 0 (the initial
 * value) does nothing.
 */
@BindingAdapter(value = ["showKeyboard"])
fun showKeyboard(view: EditText, delay: Int) {
    if (delay > 0) {
        view.requestFocus()
        QMUIKeyboardHelper.showKeyboard(view, delay)
    }
}
