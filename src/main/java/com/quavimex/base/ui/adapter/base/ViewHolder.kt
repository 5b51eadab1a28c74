/*
 * Holds a row's view and looks up its children by id on demand, caching each found view so later
 * binds skip findViewById; the setters return the holder for chaining.
 */
package com.quavimex.base.ui.adapter.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/** The older adapter library's row holder: finds the row's views by id once and caches them. */
class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        // The first lookup of an id searches the row and stores the result; later calls read the
        // SparseArray.
        return (views.get(viewId) ?: itemView.findViewById<View>(viewId).also { views.put(viewId, it) }) as T
    }

    fun setText(viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    fun setImageResource(viewId: Int, @DrawableRes resId: Int): ViewHolder {
        getView<ImageView>(viewId).setImageResource(resId)
        return this
    }
}
