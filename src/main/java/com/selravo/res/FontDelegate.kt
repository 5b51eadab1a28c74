/*
 * Declares the five typeface weights, from regular to extrabold, that an implementation must
 * supply for the app's text.
 */
package com.selravo.res

import android.graphics.Typeface

/**
 * @Description: 字体代理
 */
interface FontDelegate {
    /**
     * normal
     */
    val regular: Typeface

    val medium: Typeface

    /**
     * bold
     */
    val semibold: Typeface

    /**
     * bold
     */
    val bold: Typeface

    /**
     * bold
     */
    val extrabold: Typeface
}
