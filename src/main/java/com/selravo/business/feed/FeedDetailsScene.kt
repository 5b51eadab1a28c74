/*
 * Shows the details of one feed entry named by a notice passed in the scene arguments. initView
 * wires the back button, the avatar click and the adapter, shows a loading state and calls
 * onRefresh, which asks FeedDetailsViewModel for the entry by photo id and feed type. dataObserver
 * then puts the single returned entry into the adapter, or turns the empty view into a network
 * error whose retry calls onRefresh again.
 */
package com.selravo.business.feed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selravo.BR
import com.selravo.R
import com.selravo.business.feed.model.FeedNoticeModel
import com.selravo.business.main.adapter.FeedAdapter
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.databinding.BusiFeedDetailsFragmentBinding
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 动态详情
 */
class FeedDetailsScene : BaseScene<BusiFeedDetailsFragmentBinding>(R.layout.busi_feed_details_fragment), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the bundle built by createArguments under KEY_FEED_NOTICE; it supplies the photo
     * id and feed type for every request.
     */
    private val feedNotice: FeedNoticeModel by smartArgument(KEY_FEED_NOTICE, FeedNoticeModel())
    private val viewModel: FeedDetailsViewModel by viewModel()

    private val emptyView by lazy {
        EmptyView(requireSceneContext())
    }
    private val feedAdapter = FeedAdapter(true)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            listerScrollView(binding.feedRv)
        }
        feedAdapter.setEmptyView(emptyView)
        // Only taps on the avatar are handled; other child views fall through the when with no
        // action.
        feedAdapter.setOnItemChildClickListener { _, view, position ->
            val item = feedAdapter.getItem(position)
            when (view.id) {
                // 头像
                R.id.feed_avatar_image -> {
                    push(UserProfileScene::class, UserProfileScene.createArguments(userId = item.userId)) {
                        setSlideTopAnimation(requireActivity())
                    }
                }
            }
        }
        // Pull-to-refresh is turned off, so requests start only from initView and from the error
        // retry.
        binding.feedRefresh.isEnabled = false

        binding.feedRv.adapter = feedAdapter
        // Loading is shown before the first request so the empty view covers the list until a
        // result or an error arrives.
        emptyView.showLoading()
        onRefresh()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestFeedDetails.observe(this) {
            feedAdapter.setNewInstance(mutableListOf(it))
            // Ends load-more at once, because the details screen holds only this one entry.
            feedAdapter.loadMoreModule.loadMoreEnd(true)
        }
        viewModel.requestFeedDetailsError.observe(this) {
            emptyView.showNetError {
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        viewModel.getFeedDetails(feedNotice.feedPhoto?.photoId, feedNotice.feedType)
    }

    companion object {
        private const val KEY_FEED_NOTICE = "feed_notice"
        fun createArguments(item: FeedNoticeModel) = bundleOf(
            KEY_FEED_NOTICE to item
        )
    }
}
