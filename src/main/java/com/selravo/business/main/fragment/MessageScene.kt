/*
 * Shows the chat tab: a conversation list read from Realm, topped by a horizontally scrolling
 * header of new matches, and keeps the new-match and unread badges in step with that data.
 * initView binds both adapters to Realm results and attaches the header and the empty view. It
 * then registers Realm change listeners that toggle the header, the empty view and the chat title
 * and update the badge LiveData, and finally starts the first load. onRefresh fires two
 * independent requests whose callbacks stop the refresh indicator and switch the empty view
 * between its normal and network-error states. onResume and the event observers decide when to
 * reload, using lastRequestTime as a shared throttle.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.api.enums.MainPage
import com.selravo.api.event.PushNewMatchedEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.chat.fragment.ChatScene
import com.selravo.business.chat.fragment.MatchedListScene
import com.selravo.business.main.adapter.MessageAdapter
import com.selravo.business.main.adapter.NewMatchesAdapter
import com.selravo.business.main.viewmodel.MessageViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.rightText
import com.selravo.common.ext.setGone
import com.selravo.common.ext.title
import com.selravo.common.http.ApiResponse
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.core.account.AccountStore
import com.selravo.core.account.PhotoModel
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMainMessageFragmentBinding
import com.selravo.databinding.BusiMessageHeaderLayoutBinding
import com.selravo.im.core.http.RemoteApiManager
import com.selravo.im.core.realm.RealmManager
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageScene : BaseScene<BusiMainMessageFragmentBinding>(R.layout.busi_main_message_fragment) {

    companion object {
        // new-matched 请求时间间隔 10min
        private const val AUTO_REQUEST_INTERVAL = 10 * 60 * 1000
    }

    private val viewModel by viewModel<MessageViewModel>()

    /**
     * 上一次获取new-matched请求的时间
     */
    private var lastRequestTime: Long = 0L

    private val emptyView by lazy {
        EmptyView(requireSceneContext())
    }

    /**
     * 消息列表页
     */
    private val messageAdapter by lazy {
        // Lazy, so the Realm query first runs when initView or refreshHeader touches the adapter.
        MessageAdapter(RealmManager.getConversations())
    }

    private val newMatchesAdapter by lazy {
        NewMatchesAdapter(RealmManager.getNewMatchesConversations())
    }

    private val messageHeaderLayout by lazy {
        BusiMessageHeaderLayoutBinding.inflate(layoutInflater)
    }

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    /**
     * 根据新匹配数据添加或移除消息列表的头部
     */
    private fun refreshHeader(newMatches: List<*>) {
        // The hasHeaderLayout checks keep the header from being added or removed twice; the full
        // notify is needed because the header shifts every row position.
        if (newMatches.isEmpty()) {
            if (messageAdapter.hasHeaderLayout()) {
                messageAdapter.removeHeaderView(messageHeaderLayout.root)
                messageAdapter.notifyDataSetChanged()
            }
        } else {
            if (!messageAdapter.hasHeaderLayout()) {
                messageAdapter.setHeaderView(messageHeaderLayout.root)
                messageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            title(R.string.message_chat)
            rightText(R.string.all_matches) {
                push(MatchedListScene::class)
            }
            listerScrollView(binding.mainMessageRv)
        }

        //  添加Header
        messageHeaderLayout.rvNewMatches.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The SETTLING state changes nothing, so pull-to-refresh stays off through a fling
            // until the list reaches IDLE.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //横向可滚动区域滚动时禁止刷新
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.mainMessageRefresh.isEnabled = false
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.mainMessageRefresh.isEnabled = true
                }
            }
        })
        messageHeaderLayout.rvNewMatches.adapter = newMatchesAdapter
        // The header is always attached first; with zero new matches, refreshHeader below removes
        // it again.
        messageAdapter.setHeaderView(messageHeaderLayout.root)
        // The empty view only shows while isUseEmpty is true, which is set from whether there are
        // any new matches, so a non-empty header stands in for the empty state.
        messageAdapter.setEmptyView(emptyView)
        binding.mainMessageRv.adapter = messageAdapter
        // 默认时显示新匹配头部
        refreshHeader(newMatchesAdapter.data)
        // 隐藏标题
        messageHeaderLayout.titleChatTv.setGone(messageAdapter.isNullOrEmpty)
        // 在空的状态的时候，也显示头布局
        messageAdapter.headerWithEmptyEnable = true
        // 是否使用空布局
        messageAdapter.isUseEmpty = newMatchesAdapter.isNullOrEmpty

        // Realm脏数据监听
        newMatchesAdapter.setOnRealmDataChangeListener { any, _ ->
            if (any is List<*>) {
                // On every change to the new-match results, the header follows the list and the
                // empty view is enabled only when the list is empty.
                refreshHeader(any)
                messageAdapter.isUseEmpty = any.isEmpty()
            }
            // The badge is forced to 0 when the adapter is empty, otherwise recounted from Realm
            // rather than taken from the list size.
            BadgeLiveDataManager.newMatchedCount.value = if (newMatchesAdapter.isNullOrEmpty) 0 else RealmManager.getNewMatchCount()
            false
        }
        messageAdapter.setOnRealmDataChangeListener { any, changeSet ->
            if (any is List<*>) {
                // Hides the chat title over the header whenever the conversation list is empty.
                messageHeaderLayout.titleChatTv.setGone(any.isEmpty())
            }
            //  首条数据插入时整体刷新
            val insertions = changeSet.insertionRanges
            // When the first conversation arrives (an insertion leaving exactly one item), the
            // whole list is redrawn so it leaves its header-only or empty layout instead of
            // animating a single insert.
            if (insertions.isNotEmpty() && messageAdapter.data.size == 1) {
                messageAdapter.notifyDataSetChanged()
            }
            // The unread badge is 0 for an empty list, otherwise the unread count read from Realm.
            BadgeLiveDataManager.newMessageCount.value = if (messageAdapter.isNullOrEmpty) 0 else RealmManager.getUnReadMessageCount()
            false
        }
        newMatchesAdapter.setOnItemClickListener { _, _, position ->
            val data = newMatchesAdapter.getItem(position)
            // 更新新匹配消息的状态
            if (!data.hasViewed) {
                AccountStore.updateBadge {
                    minusOneNewMatchCnt()
                }
                BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
            }
            // A conversation without a user opens nothing; otherwise its user is turned into a
            // UserProfileModel and the chat scene is pushed with the slide-from-top animation.
            data.user?.let {
                val likeuser = UserProfileModel(it.userId, username = it.username, age = it.age, gender = it.gender, photo = PhotoModel(icon = it.icon, photo = it.photo), photoVerifiedStatus = it.photoVerifiedStatus)
                push(ChatScene::class, ChatScene.createArguments(likeuser)){
                    setSlideTopAnimation(requireActivity())
                }
            }
        }

        // 列表项子控件点击
        messageAdapter.setOnItemChildClickListener { _, view, position ->
            val data = messageAdapter.getItem(position)
            // Clicks on other child views fall through with no action; delete is handed to the
            // view model.
            when (view.id) {
                R.id.message_container -> {
                    data.user?.let {
                        val likeuser = UserProfileModel(it.userId, username = it.username, age = it.age, gender = it.gender, photo = PhotoModel(icon = it.icon, photo = it.photo), photoVerifiedStatus = it.photoVerifiedStatus)
                        push(ChatScene::class, ChatScene.createArguments(likeuser)){
                            setSlideTopAnimation(requireActivity())
                        }
                    }
                }
                R.id.message_delete_btn -> {
                    viewModel.deleteConversation(data)
                }
            }
        }

        // The loading state stays until the first request callback in onRefresh replaces it.
        emptyView.showLoading()
        onRefresh()
    }

    /*
    * 超过请求间隔或 newMatchCnt 不一致时触发刷新
    * */
    override fun onResume() {
        super.onResume()
        // Example: last load 4 minutes ago with matching counts gives no reload; 11 minutes ago,
        // or a badge value differing from AccountStore's newMatchCnt, reloads.
        val shouldUpdate = System.currentTimeMillis() - lastRequestTime > AUTO_REQUEST_INTERVAL || BadgeLiveDataManager.newMatchedCount.value != AccountStore.badgeCount.newMatchCnt
        if (shouldUpdate) {
            onRefresh()
        }
    }

    /**
     * 事件监听
     */
    override fun dataObserver() {
        super.dataObserver()
        // 刷新事件监听
        viewModel.refreshCallLiveData.observe(this) {
            onRefresh()
        }
        // 收到新匹配Push消息后刷新
        LiveEventBus.get(PushNewMatchedEvent::class.java).observe(this) {
            onRefresh()
        }
        // 个人主页本地操作监听，涉及会话列表中的用户时重置请求时间
        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) {
            // Reloads nothing immediately; zeroing lastRequestTime only makes the next onResume
            // refresh, and only when the acted-on user appears in a conversation.
            messageAdapter.data.find { item -> item.user?.userId == it.userId }?.let { conversation ->
                lastRequestTime = 0L
            }
        }
    }

    /**
     * 初始加载、刷新时触发
     */
    private fun onRefresh() {
        // The two requests run without waiting for each other, so the callback that finishes last
        // decides the final empty-view state, and the first one back already stops the refresh
        // indicator.
        RemoteApiManager.getChattedList {
            viewModel.isRefreshing.value = false
            if (it is ApiResponse.Success) {
                emptyView.show(R.drawable.empty_chatlist, getString(R.string.message_chat_list_data_empty), getString(R.string.match_search)) { postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index)) }
            } else {
                emptyView.showNetError { onRefresh() }
            }
        }
        RemoteApiManager.getNewMatches {
            viewModel.isRefreshing.value = false
            if (it is ApiResponse.Success) {
                // Only this success moves the throttle; a failed chat-list request does not. The
                // stored count and the badge are both reset from Realm's new-match count.
                lastRequestTime = System.currentTimeMillis()
                AccountStore.updateBadge { newMatchCnt = RealmManager.getNewMatchCount() }
                BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
                emptyView.show(R.drawable.empty_chatlist, getString(R.string.message_chat_list_data_empty), getString(R.string.match_search)) { postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index)) }
            } else {
                // Retry calls onRefresh, which sends both requests again, not just the failed one.
                emptyView.showNetError { onRefresh() }
            }
        }
    }

}
