/*
 * Feeds paged results into a BaseQuickAdapter. The constructor hands the listener to the load-more
 * module, and callers then report each page as a PageResult. A page with from 0 replaces the list
 * and any other page appends. A first-page failure goes to the empty view, and a later failure
 * marks load-more as failed. isRefreshing is set false after each result so a bound
 * SwipeRefreshLayout stops spinning.
 */
package com.selravo.common.base.binding.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.selravo.common.http.ApiError
import com.selravo.common.livedata.BooleanLiveData
import com.selravo.common.view.emptyview.IEmptyView

/**
 * 封装一个SwipeRefreshLayout的自己实现的刷新代理
 */
class RefreshAgent<T>(
    val adapter: BaseQuickAdapter<T, *>,
    val listener: OnRefreshAndLoadMoreListener
) {

    /**
     * SwipeRefreshLayout开始刷新的标志状态
     */
    val isRefreshing = BooleanLiveData()

    init {
        adapter.loadMoreModule.setOnLoadMoreListener(listener)
    }

    /**
     * from is 0 for the first page, and Success.offset is the page size that was asked for.
     */
    sealed class PageResult<T> {
        data class Success<T>(
            val from: Int,
            val offset: Int,
            val data: MutableList<T>
        ) : PageResult<T>()

        data class Failure<T>(val from: Int, val error: ApiError) : PageResult<T>()
    }

    interface OnRefreshAndLoadMoreListener : SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener

    private fun hasLoadMore(firstPage: Boolean, hasLoadMore: Boolean) {
        adapter.loadMoreModule.loadMoreComplete()
        if (!hasLoadMore) {
            // The first argument is true only for the first page, so the end footer is hidden on a
            // one-page list and shown after appended pages.
            adapter.loadMoreModule.loadMoreEnd(firstPage)
        }
    }

    /**
     * Same as requestSuccess, but the load-more state is left untouched.
     */
    fun setData(result: PageResult.Success<T>) {
        this.isRefreshing.value = false
        if (result.from == 0) {
            adapter.setNewInstance(result.data)
        } else {
            adapter.addData(result.data)
        }
    }

    fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    fun loadMoreEnd(gone: Boolean = false) {
        adapter.loadMoreModule.loadMoreEnd(gone)
    }

    fun requestSuccess(result: PageResult.Success<T>) {
        this.isRefreshing.value = false
        if (result.from == 0) {
            adapter.setNewInstance(result.data)
        } else {
            adapter.addData(result.data)
        }
        // A full page means there may be more. For example, offset 20 with 20 items keeps
        // load-more on, while offset 20 with 12 items ends it.
        hasLoadMore(result.from == 0, result.offset == result.data.size)
    }

    fun requestFailure(result: PageResult.Failure<T>, action: (IEmptyView) -> Unit) {
        this.isRefreshing.value = false
        if (result.from == 0) {
            // action runs only if the empty layout's first child implements IEmptyView. Otherwise
            // the first-page failure has no visible effect.
            adapter.emptyLayout?.getChildAt(0).let {
                if (it is IEmptyView) {
                    it
                } else {
                    null
                }
            }?.let {
                action(it)
            } ?: Unit
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }
}
