/*
 * Layout-bound helpers that set a TextView's hint, text or top drawable from resource ids.
 */
package com.selravo.common.base.binding.textview

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["bindHintResId"])
fun setBindHintResId(view: TextView, @StringRes textResId: Int) {
    // A zero id is skipped, leaving the current hint in place.
    if (textResId != 0) view.setHint(textResId)
}

@BindingAdapter(value = ["bindTextResId"])
fun setBindTextResId(view: TextView, @StringRes textResId: Int) {
    if (textResId != 0) view.setText(textResId)
}

@BindingAdapter(value = ["bindDrawableTopResId"])
fun setBindDrawableTopResId(view: TextView, @DrawableRes drawableResId: Int) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, 0, drawableResId, 0, 0)
    // Tints the top drawable with the text's color list, so the icon follows the text color in
    // each state.
    TextViewCompat.setCompoundDrawableTintList(view, view.textColors)
}
