/*
 * Supplies the load-more footer: getRootView inflates common_adapter_loadmore_view through its
 * view binding, and each getter finds one state's child by id in that layout, so all four ids must
 * exist there; BaseLoadMoreView decides which one is visible.
 */
package com.selravo.common.view.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selravo.common.R
import com.selravo.common.databinding.CommonAdapterLoadmoreViewBinding

/**
 * 列表默认的加载更多视图（common_adapter_loadmore_view）：加载中、加载完成、没有更多、加载失败
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the parent only lends its layout params; the RecyclerView
     * attaches the footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        CommonAdapterLoadmoreViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
