/*
 * Acts as a global font source: init stores a delegate that each weight property forwards to. init
 * must therefore run before any property is read, or the lateinit field throws. setTypeface walks
 * a view tree recursively and applies one typeface to each TextView it reaches.
 */
package com.selravo.res

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object FontUtil : FontDelegate {
    private lateinit var fontDelegate: FontDelegate

    fun init(delegate: FontDelegate) {
        fontDelegate = delegate
        // Swaps the static MONOSPACE typeface for the delegate's regular one. This must follow the
        // assignment above, since regular reads the delegate.
        replaceTypefaceField("MONOSPACE", regular)
    }

    /**
     * Applies the typeface to root and every TextView below it
     */
    fun setTypeface(root: View, typeface: Typeface) {
        if (root is TextView) {
            root.typeface = typeface
        } else if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                val child = root.getChildAt(index)
                setTypeface(child, typeface)
            }
        }
    }

    private fun replaceTypefaceField(fieldName: String, value: Any) {
        try {
            val defaultField = Typeface::class.java.getDeclaredField(fieldName)
            defaultField.isAccessible = true
            // The null receiver sets a static field; any exception is only logged.
            defaultField.set(null, value)
        } catch (e: Exception) {
            Log.e("FontUtil", e.toString())
        }
    }

    override val regular: Typeface
        get() = fontDelegate.regular
    override val medium: Typeface
        get() = fontDelegate.medium
    override val semibold: Typeface
        get() = fontDelegate.semibold
    override val bold: Typeface
        get() = fontDelegate.bold
    override val extrabold: Typeface
        get() = fontDelegate.extrabold
}
