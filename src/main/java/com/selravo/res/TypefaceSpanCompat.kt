/*
 * Wraps a typeface in a QMUI span with the family name sans-serif.
 */
package com.selravo.res

import android.graphics.Typeface

import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan

class TypefaceSpanCompat(typeface: Typeface) : QMUICustomTypefaceSpan("sans-serif", typeface)
