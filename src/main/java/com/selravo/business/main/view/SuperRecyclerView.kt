/*
 * A RecyclerView that reads the system touch slop for its context and keeps a gesture's start
 * point and a disallow-intercept flag.
 */
package com.selravo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

class SuperRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var startX: Float = 0f
    private var startY: Float = 0f

    private var hasRequestDisallowIntercept = false
}
