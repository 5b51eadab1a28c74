/*
 * Holds mutable style settings for bottom bar tabs: colors for the selected, disabled and normal
 * states, ripple, text appearance, typeface, text size and icon size. It also lists the kinds of
 * style change an update can target.
 */
package com.selravo.business.main.view.bottombar

import android.graphics.Color
import android.graphics.Typeface
import com.selravo.res.FontUtil

object BottomBarStyle {
    data class Tab(
        var tabColorSelected: Int = Color.BLACK,
        var tabColorDisabled: Int = Color.BLACK,
        var tabColor: Int = Color.BLACK,

        var rippleEnabled: Boolean = false,
        var rippleColor: Int = Color.BLACK,

        var textAppearance: Int = -1,

        var typeface: Typeface = FontUtil.regular,

        var textSize: Int = 14,

        var iconSize: Int = 27
    )

    enum class StyleUpdateType {
        COLORS,
        RIPPLE,
        ICON,
        TEXT
    }
}
