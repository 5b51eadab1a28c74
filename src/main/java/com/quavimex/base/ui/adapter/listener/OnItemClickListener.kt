package com.quavimex.base.ui.adapter.listener

import android.view.View
import com.quavimex.base.ui.adapter.base.ViewHolder

/** Told about clicks and long clicks on an adapter's rows. */
interface OnItemClickListener {
    fun onItemClick(view: View, holder: ViewHolder, position: Int)

    /** Returns true when the long click is consumed. */
    fun onItemLongClick(view: View, holder: ViewHolder, position: Int): Boolean
}
