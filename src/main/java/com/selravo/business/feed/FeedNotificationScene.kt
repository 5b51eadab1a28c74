/*
 * Shows a paged list of feed notifications with pull-to-refresh, a load-more footer, and taps that
 * open a user profile or a feed detail. initView wires the top bar, adapter, refresh and load-more
 * listeners, then shows the loading state and requests the first page. Refresh and load-more both
 * ask the view model for a page starting at an offset: 0 for a refresh, or the current row count.
 * dataObserver takes each FeedPageResult and either replaces or appends rows, using list sizes to
 * decide whether more pages remain. The viewMore footer is driven both by its own tap and by that
 * result handling.
 */
package com.selravo.business.feed

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.R
import com.selravo.business.feed.adapter.FeedNoticeAdapter
import com.selravo.business.feed.model.FeedNoticeModel
import com.selravo.business.feed.view.FeedLoadMoreView
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.title
import com.selravo.common.ext.visible
import com.selravo.common.getColorEx
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.databinding.BusiFeedNotificationFragmentBinding
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName(value = "FeedNotiList", recordOnce = true)
class FeedNotificationScene : BaseScene<BusiFeedNotificationFragmentBinding>(R.layout.busi_feed_notification_fragment),
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val viewModel by viewModel<FeedNotificationViewModel>()

    private val emptyView by lazy { EmptyView(requireSceneContext()) }
    private val feedAdapter = FeedNoticeAdapter()

    /**
     * The footer starts hidden. Tapping it shows its loading state and goes through onLoadMore,
     * the same path as the adapter's automatic load-more, so the next page starts after the rows
     * already shown.
     */
    private val viewMore by lazy {
        FeedLoadMoreView(requireSceneContext()).also { view ->
            view.gone()
            view.onClick {
                view.loading()
                onLoadMore()
            }
        }
    }

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.feed_notification_title)
            listerScrollView(binding.feedRv)
        }
        feedAdapter.setEmptyView(emptyView)
        // The position indexes the adapter's data. The avatar opens the poster's profile with a
        // slide-top animation, and the content container passes the whole model to the detail
        // scene.
        feedAdapter.setOnItemChildClickListener { _, view, position ->
            val data = feedAdapter.getItem(position)
            when (view.id) {
                R.id.feed_avatar_image -> {
                    push(
                            UserProfileScene::class,
                            UserProfileScene.createArguments(data.userId)
                    ) {
                        setSlideTopAnimation(requireActivity())
                    }
                }
                R.id.feed_content_container -> {
                    push(
                            FeedDetailsScene::class,
                            FeedDetailsScene.createArguments(data)
                    )
                }
            }

        }
        binding.feedRefresh.setColorSchemeColors(getColorEx(R.color.main))
        binding.feedRefresh.setOnRefreshListener(this)
        feedAdapter.loadMoreModule.setOnLoadMoreListener(this@FeedNotificationScene)
        feedAdapter.setFooterView(viewMore)
        binding.feedRv.adapter = feedAdapter
        // The loading state is shown before the first request. The request uses offset 0, so its
        // result replaces the list.
        emptyView.showLoading()
        onRefresh()

    }

    /**
     * A from of 0 replaces the contents with a mutable copy, and any other value appends. For
     * example, from 20 with 10 items leaves 30 rows.
     */
    private fun setData(
            from: Int,
            data: List<FeedNoticeModel>
    ) {
        if (from == 0) {
            feedAdapter.setNewInstance(data.toMutableList())
        } else {
            feedAdapter.addData(data)
        }

    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestFeedSuccessResult.observe(this) {
            // The refresh spinner stops for every result, whether success or failure.
            binding.feedRefresh.isRefreshing = false
            when (it) {
                is FeedPageResult.Success -> {
                    // When unread and history items both arrive, only the unread rows are added.
                    // Automatic loading ends and the footer offers "view more", so the next page
                    // is fetched only on a tap.
                    if (it.unreadList.isNotEmpty()) {
                        if (it.historyList.isNotEmpty()) {
                            setData(it.from, it.unreadList)
                            feedAdapter.loadMoreModule.loadMoreEnd(true)
                            viewMore.visible().showViewMore()
                        } else {
                            setData(it.from, it.unreadList)
                            // A page with fewer items than offset is treated as the last one. For
                            // example, with offset 20, 15 items ends loading and shows the end
                            // footer. With 20 items, loading completes and the footer hides, so
                            // automatic load-more keeps going.
                            if (it.unreadList.size < it.offset) {
                                feedAdapter.loadMoreModule.loadMoreEnd(true)
                                viewMore.visible().showEnd()
                            } else {
                                feedAdapter.loadMoreModule.loadMoreComplete()
                                viewMore.gone()
                            }
                        }
                    } else {
                        setData(it.from, it.historyList)
                        if (it.historyList.size < it.offset) {
                            feedAdapter.loadMoreModule.loadMoreEnd(true)
                            viewMore.visible().showEnd()
                        } else {
                            feedAdapter.loadMoreModule.loadMoreComplete()
                            viewMore.gone()
                        }
                    }
                    // The check runs after any branch, so a refresh that leaves no rows shows the
                    // no-notification message.
                    if (feedAdapter.data.isEmpty())
                        emptyView.show(
                                com.selravo.R.drawable.empty_notification,
                                getString(com.selravo.R.string.contact_no_notification_description),
                                ""
                        ) {}

                }
                is FeedPageResult.Failure -> {
                    // A failed later page lets a tap on the load-more footer retry and returns the
                    // footer to "view more".
                    if (it.from != 0) {
                        feedAdapter.loadMoreModule.loadMoreFail()
                        if (viewMore.visibility == View.VISIBLE) viewMore.showViewMore()
                    }
                    // The network-error state is set for a failure at any offset, and its retry
                    // reloads from offset 0.
                    emptyView.showNetError { onRefresh() }
                }
            }
        }
    }

    override fun onRefresh() {
        viewModel.getFeedList(0)
    }

    override fun onLoadMore() {
        // The offset is the current row count, unread rows included.
        viewModel.getFeedList(feedAdapter.data.size)
    }
}
