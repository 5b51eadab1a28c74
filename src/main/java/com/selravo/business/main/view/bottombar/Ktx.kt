/*
 * Context helpers that read a color resource, or read a color or resource id through a theme
 * attribute.
 */
package com.selravo.business.main.view.bottombar

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int) =
    ContextCompat.getColor(this,
        id
    )

@ColorInt
fun Context.getTextColor(@AttrRes id: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(id, typedValue, true)
    // The resolved attribute data is used as the style to read the same attribute from; getColor
    // returns -1 when the color is absent.
    val arr =
        obtainStyledAttributes(typedValue.data, intArrayOf(id))
    @ColorInt val color = arr.getColor(0, -1)
    arr.recycle()
    return color
}


fun Context.getResourceId(@AttrRes id: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(id, typedValue, true)
    // Returns the referenced resource id when the attribute points to a resource, otherwise the
    // raw data value.
    return if (typedValue.resourceId != 0) typedValue.resourceId
                else typedValue.data
}
