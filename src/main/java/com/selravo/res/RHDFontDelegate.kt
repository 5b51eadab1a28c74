/*
 * Supplies each weight by calling ResourcesCompat to load a bundled font resource on every read.
 * If the font cannot be loaded, regular falls back to Typeface.DEFAULT and the heavier weights
 * fall back to Typeface.DEFAULT_BOLD.
 */
package com.selravo.res

import android.content.Context
import android.graphics.Typeface

import androidx.core.content.res.ResourcesCompat

class RHDFontDelegate(private val context: Context) : FontDelegate {
    override val regular: Typeface
        get() = ResourcesCompat.getFont(context, R.font.rhd_regular) ?: Typeface.DEFAULT
    override val medium: Typeface
        get() = ResourcesCompat.getFont(context, R.font.rhd_medium) ?: Typeface.DEFAULT_BOLD
    override val semibold: Typeface
        get() = ResourcesCompat.getFont(context, R.font.rhd_semibold) ?: Typeface.DEFAULT_BOLD
    override val bold: Typeface
        get() = ResourcesCompat.getFont(context, R.font.rhd_bold) ?: Typeface.DEFAULT_BOLD
    override val extrabold: Typeface
        get() = ResourcesCompat.getFont(context, R.font.rhd_extrabold) ?: Typeface.DEFAULT_BOLD
}
