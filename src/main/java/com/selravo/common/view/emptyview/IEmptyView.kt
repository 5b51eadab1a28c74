/*
 * Contract for a placeholder view that switches between loading, a message with one or two
 * actions, hidden, and an optional custom view.
 */
package com.selravo.common.view.emptyview

import android.view.View

interface IEmptyView {

    fun showLoading()

    fun show(iconResId: Int, message: String, button: String, action: () -> Unit)

    fun show(
        iconResId: Int,
        message: String,
        button: String,
        action: () -> Unit,
        button2: String,
        action2: () -> Unit
    )

    fun hide()

    fun showCustomView(): View?

}
