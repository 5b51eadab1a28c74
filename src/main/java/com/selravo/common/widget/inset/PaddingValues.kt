/*
 * Holds padding for four sides, taken from a view's current padding, and combines it with other
 * values by adding side by side; each merge returns a new instance and leaves the receiver
 * unchanged.
 */
package com.selravo.common.widget.inset

import android.view.View
import androidx.core.graphics.Insets

data class PaddingValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {

    constructor(view: View) : this(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    fun merge(inset: Insets) = PaddingValues(left + inset.left, top + inset.top, right + inset.right, bottom + inset.bottom);

    fun merge(left: Int, top: Int, right: Int, bottom: Int) = PaddingValues(
        left + this.left, top + this.top, right + this.right, bottom + this.bottom
    );

}
