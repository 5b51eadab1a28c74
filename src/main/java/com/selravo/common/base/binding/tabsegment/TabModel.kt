/*
 * Holds one tab's label, icons, colors, bold flag and sign-count margins; the tab-segment binding
 * adapter treats a zero resource or color and a blank text as unset.
 */
package com.selravo.common.base.binding.tabsegment

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

open class TabModel(
    val text: CharSequence = "",
    @DrawableRes
    val normal: Int = 0,
    @DrawableRes
    val selected: Int = 0,
    @ColorInt
    val normalColor: Int = 0,
    @ColorInt
    val selectedColor: Int = 0,
    val bold: Boolean = false,
    // sign count overflow mode passed to QMUITabBuilder.setSignCountMarginInfo
    val digit: Int = 2,
    val leftMarginWithIconOrText: Int = 0,
    val bottomMarginWithIconOrText: Int = 0
)
