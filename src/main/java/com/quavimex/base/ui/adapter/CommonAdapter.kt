/*
 * Shows a list in RecyclerView rows that share one layout: onCreateViewHolder inflates a row and
 * wires its click listeners once per holder, and onBindViewHolder hands each row's item and
 * position to convert.
 */
package com.quavimex.base.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavimex.base.ui.adapter.base.ViewHolder
import com.quavimex.base.ui.adapter.listener.OnItemClickListener

/**
 * The older adapter library's one-layout RecyclerView adapter: every row inflates [layoutId] and
 * the subclass fills it in [convert]; row clicks go to the [OnItemClickListener].
 */
abstract class CommonAdapter<T>(
    protected val mContext: Context,
    protected val layoutId: Int,
    protected var mDatas: List<T>
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * While null, clicks do nothing and long clicks are not consumed.
     */
    private var onItemClickListener: OnItemClickListener? = null

    abstract fun convert(holder: ViewHolder, t: T, position: Int)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T = mDatas[position]

    /** Shows [data] in place of the current rows. */
    fun setNewData(data: List<T>) {
        // The list is kept as passed, not copied, and every row is rebound.
        mDatas = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false))
        // The listener is read at click time, so one set after rows exist still works;
        // adapterPosition is the row's current position and can be NO_POSITION (-1) while a layout
        // change is pending.
        holder.itemView.setOnClickListener { v ->
            onItemClickListener?.onItemClick(v, holder, holder.adapterPosition)
        }
        // With no listener this returns false, so the long press is not consumed.
        holder.itemView.setOnLongClickListener { v ->
            onItemClickListener?.onItemLongClick(v, holder, holder.adapterPosition) ?: false
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        convert(holder, mDatas[position], position)
    }
}
