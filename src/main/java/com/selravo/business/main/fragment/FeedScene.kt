package com.selravo.business.main.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.api.event.DistanceTypeChangedEvent
import com.selravo.api.event.NewMatchedEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.feed.FeedNotificationScene
import com.selravo.business.feed.dialog.CommentDialog
import com.selravo.business.main.adapter.FeedAdapter
import com.selravo.business.main.model.FeedModel
import com.selravo.business.main.view.FeedEmptyView
import com.selravo.business.main.viewmodel.FeedViewModel
import com.selravo.business.match.fragment.ReportScene
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.dp
import com.selravo.common.ext.attachBadge
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.rightImage
import com.selravo.common.ext.title
import com.selravo.common.view.badge.BadgeDrawable
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiMainFeedFragmentBinding
import com.selravo.media.videoplayer.MasterExoPlayerHelper
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedScene : BaseScene<BusiMainFeedFragmentBinding>(R.layout.busi_main_feed_fragment),
    RefreshAgent.OnRefreshAndLoadMoreListener {

    companion object {
        /**
         * Ten minutes in milliseconds (60 × 10 × 1000 = 600,000). onResume refreshes once the last
         * successful load is older than this.
         */
        private const val AUTO_REQUEST_INTERVAL = 60 * 10 * 1000
    }

    private lateinit var masterExoPlayerHelper: MasterExoPlayerHelper
    private val viewModel: FeedViewModel by viewModel()
    private val emptyView: FeedEmptyView by lazy { FeedEmptyView(requireSceneContext()) }
    private val feedAdapter = FeedAdapter()
    private val refreshAgent = RefreshAgent(feedAdapter, this)
    private lateinit var badgeDrawable: BadgeDrawable
    /**
     * Starts at 0, so the first onResume always finds the interval exceeded.
     */
    private var lastRequestTime: Long = 0L

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel).addParam(BR.refreshAgent, refreshAgent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            title(R.string.feed_title)
            listerScrollView(binding.mainFeedRv)
            val imageView = rightImage(R.drawable.vector_activity) {
                push(FeedNotificationScene::class)
            }
            // The badge is drawn with offsets around the image. Turning off clipping on the parent
            // keeps any part outside the image bounds visible.
            val container = imageView.parent as ViewGroup
            container.clipChildren = false
            container.clipToPadding = false
            badgeDrawable = imageView.attachBadge().apply {
                horizontalOffset = -dp(3)
                verticalOffset = dp(3)
                horizontalPadding = dp(5)
            }
        }
        // 视频播放器
        val videoPlayerId = R.id.feed_video_player
        masterExoPlayerHelper = MasterExoPlayerHelper(requireSceneContext(), videoPlayerId)
        // Ties the player to this scene's lifecycle. Attaching it to the list lets it follow the
        // items that hold R.id.feed_video_player.
        masterExoPlayerHelper.makeLifeCycleAware(this)
        masterExoPlayerHelper.attachToRecyclerView(binding.mainFeedRv)
        feedAdapter.setEmptyView(emptyView)
        // item 子控件点击事件
        feedAdapter.setOnItemChildClickListener { _, view, position ->
            val feed = feedAdapter.getItem(position)
            when (view.id) {
                // 对方头像
                R.id.feed_avatar_image -> {
                    push(UserProfileScene::class, UserProfileScene.createArguments(feed.userId)) {
                        setSlideTopAnimation(requireActivity())
                    }
                }
                // 自己头像
                R.id.feed_comment_avatar_image -> {
                    // This avatar belongs to the current account, so its profile is opened rather
                    // than the feed author's.
                    val arguments = UserProfileScene.createArguments(AccountStore.userId)
                    push(UserProfileScene::class, arguments) {
                        setSlideTopAnimation(requireActivity())
                    }
                }
                // 评论
                R.id.feed_comment_arrow_image, R.id.feed_comment_content_text -> {
                    // With no comments yet, tapping opens a dialog to post one. Otherwise it opens
                    // a chat with the feed's author.
                    if (feed.comments.isEmpty()) {
                        CommentDialog { comment ->
                            viewModel.commentFeed(comment, feed)
                        }.show()
                    } else {
                        push(ChatScene::class, ChatScene.createArguments(
                            UserProfileModel().apply {
                                userId = feed.userId
                                username = feed.username
                                photo =  feed.photo
                            }
                        )) {
                            setSlideTopAnimation(requireActivity())
                        }
                    }
                }
                // 点赞
                R.id.feed_like_text -> {
                    viewModel.likeFeed(feed, position, feedAdapter)
                }
                R.id.feed_more_btn -> {
                    BottomMenu.show(
                        arrayOf(getString(R.string.button_report), getString(R.string.button_block)),
                    ).apply {
                        setOnMenuItemClickListener { _, _, which ->
                            when (which) {
                                // Indexes follow the menu array order: 0 is report, 1 is block.
                                0 -> {
                                    push(ReportScene::class, ReportScene.createArguments(
                                        feed.userId, feed.username)) {
                                        setSlideTopAnimation(requireActivity())
                                    }
                                }
                                1 -> {
                                    MessageDialog.show(
                                        getString(R.string.user_block_desc),
                                        ""
                                    ).apply {
                                        setCancelButton(R.string.button_no)
                                        setOkButton(R.string.user_block_now) { _, _ ->
                                            viewModel.blockUser(feed)
                                            return@setOkButton false
                                        }
                                    }
                                }
                            }
                            return@setOnMenuItemClickListener false
                        }
                    }.apply {
                        setCancelButton(R.string.button_cancel)
                    }
                }
            }
        }
        emptyView.showLoading()
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        val newFeedCnt = AccountStore.badgeCount.newFeedCnt
        if (newFeedCnt > 0) {
            val content =
                getString(R.string.feed_new_activities_format, AccountStore.badgeCount.newFeedCnt)
            showShortToast(R.drawable.pop_icon_tips, content)
        }
        // A pending new-feed count forces a refresh even inside the ten-minute window. That
        // successful refresh then resets the count to 0.
        if (newFeedCnt > 0
            || System.currentTimeMillis() - lastRequestTime > AUTO_REQUEST_INTERVAL) {
            // Sets the refreshing flag first, so the indicator shows for a refresh that no pull
            // gesture started.
            refreshAgent.isRefreshing.value = true
            onRefresh()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestFeedSuccessResult.observe(this) {
            if (it is RefreshAgent.PageResult.Success) {
                // Only a successful page moves this timestamp, so after a failure the next resume
                // retries.
                lastRequestTime = System.currentTimeMillis()
                // A page from offset 0 is a full refresh. Only then is the new-feed count cleared,
                // both in the stored badge and in the live value.
                if (it.from == 0) {
                    AccountStore.updateBadge {
                        newFeedCnt = 0
                    }
                    BadgeLiveDataManager.newFeedCount.value = 0
                }
                refreshAgent.requestSuccess(it)
                // An empty list after a successful load swaps the loading state set at 156 for the
                // custom empty view.
                if (feedAdapter.data.isEmpty()) {
                    emptyView.showCustomView()
                }
            } else if (it is RefreshAgent.PageResult.Failure){
                // The network-error view's retry reloads from offset 0.
                refreshAgent.requestFailure(it) {
                    emptyView.showNetError {
                        onRefresh()
                    }
                }
            }
        }
        viewModel.notifyFeedChanged.observe(this) {
            val position = feedAdapter.getItemPosition(it)
            // -1 means the changed feed is no longer in the adapter, so there is no row to update.
            if (position != -1) {
                feedAdapter.notifyItemChanged(position)
            }
        }
        viewModel.deleteFeed.observe(this) {
            feedAdapter.remove(it)
        }
        BadgeLiveDataManager.unreadVoteCount.observe(this) {
            // A zero count hides the badge instead of showing 0.
            badgeDrawable.setVisible(it > 0, true)
            badgeDrawable.number = it
            badgeDrawable.invalidateSelf()
        }
        LiveEventBus.get(DistanceTypeChangedEvent::class.java).observe(this) {
            // Rebinds every row so each one is redrawn after the distance type changes.
            feedAdapter.notifyDataSetChanged()
        }
        LiveEventBus.get(NewMatchedEvent::class.java).observe(this) {
            // A new match reloads the feed from the first page.
            onRefresh()
        }
    }

    override fun onRefresh() {
        viewModel.getFeedList(0)
    }

    override fun onLoadMore() {
        // The offset is the number of items already loaded. With 20 items shown, the next page is
        // requested from 20.
        viewModel.getFeedList(feedAdapter.data.size)
    }

}
