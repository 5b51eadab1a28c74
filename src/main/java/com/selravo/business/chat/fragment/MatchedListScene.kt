/*
 * Shows matched contacts in a two-column grid with paging, loading each page through
 * ContactViewModel.getContactList and feeding results to a RefreshAgent that wraps the adapter.
 * initView builds the top bar and grid, then starts the first refresh. dataObserver passes page
 * results to the RefreshAgent and reacts to sort changes and to profile actions from other
 * screens. onResume refetches when the cached sort mode differs from the one last requested or
 * when more than five minutes have passed since the last successful page. Tapping an unseen match
 * marks it viewed and lowers the new-match badge before the profile scene opens.
 */
package com.selravo.business.chat.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.scene.ktx.requireFragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.api.enums.MainPage
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.event.SortByChangedEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.fragment.SortByFragment
import com.selravo.business.main.model.ContactDetailsType
import com.selravo.business.main.model.ContactSortType
import com.selravo.business.main.viewmodel.ContactViewModel
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.postEvent
import com.selravo.common.ext.rightText
import com.selravo.common.ext.title
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.common.view.recyclerview.GridViewSpaceItemDecoration
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMessageMatchedListFragmentBinding
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashSet

@ScreenName("MatchedList")
class MatchedListScene :
    BaseScene<BusiMessageMatchedListFragmentBinding>(R.layout.busi_message_matched_list_fragment),
    RefreshAgent.OnRefreshAndLoadMoreListener {
    /**
     * Epoch milliseconds of the last successful page. It is zero until then, so onResume keeps
     * refetching until one page succeeds.
     */
    private var lastRequestTime = 0L
    /**
     * Sort mode used by the most recent onRefresh. It is null before the first one, so it never
     * equals getSortType() at that point.
     */
    private var lastSortType: ContactSortType? = null

    /**
     * Maps the cached sort value to its enum constant. first throws NoSuchElementException if no
     * constant has that value.
     */
    private fun getSortType() = ContactSortType.values().first { it.value ==
            LoginCache.contactSortByMode }

    private val viewModel: ContactViewModel by viewModel()

    internal val emptyView : EmptyView by lazy { EmptyView(requireSceneContext()) }

    /**
     * Handed to the adapter by reference; this class itself only creates it.
     */
    private val viewedUsers = HashSet<String>()

    private val adapter: ContactDetailsAdapter by lazy {
        ContactDetailsAdapter(ContactDetailsType.MATCHED, viewedUsers)
    }

    /**
     * Registers this scene as the listener, which ties the agent's refresh and load-more to
     * onRefresh and onLoadMore below.
     */
    private val refreshAgent : RefreshAgent<UserProfileModel> by lazy {
        RefreshAgent(adapter,this)
    }

    override fun getDataBindConfig() = DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.refreshAgent, refreshAgent)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.all_matches)
            rightText(R.string.contact_sort) {
                with(SortByFragment) { requireFragmentActivity().showSortDialogFragment() }
            }
            listerScrollView(binding.matchedListRv)
        }

        adapter.setEmptyView(emptyView)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A value of 0 marks an unseen match. Setting it to 1 means a second tap on the same
            // item skips the badge decrement.
            if (item.hasViewed == 0) {
                item.hasViewed = 1
                adapter.notifyItemChanged(position)

                // 减少新匹配数量
                AccountStore.updateBadge { minusOneNewMatchCnt() }
                // Publishes the decremented store count so observers of the badge update.
                BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
            }
            push(UserProfileScene::class,
                UserProfileScene.createArguments(item.userId, false,
                    this@MatchedListScene.screenName)
            ) { setSlideTopAnimation(requireActivity()) }
        }

        binding.matchedListRv.hasFixedSize()
        binding.matchedListRv.layoutManager = GridLayoutManager(requireSceneContext(), 2)
        // The span count of 2 matches the GridLayoutManager above, with 10dp spacing between
        // cells.
        val itemDecoration = GridViewSpaceItemDecoration(2, dp(10), true)
        binding.matchedListRv.addItemDecoration(itemDecoration)

        // The loading state stays until the first result arrives and reconfigures the empty view.
        emptyView.showLoading()
        onRefresh()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestContactDetailsResult.observe(this) {
            if (it is RefreshAgent.PageResult.Success) {
                // The time is recorded only on success, so after a failure the next onResume
                // refetches again.
                lastRequestTime = System.currentTimeMillis()
                refreshAgent.requestSuccess(it)
                // Reconfigures the empty view after every successful page, so an empty result
                // shows the no-matches prompt rather than the loading state.
                showDataEmpty()
            } else if (it is RefreshAgent.PageResult.Failure) {
                // The lambda installs a network-error view whose retry action runs onRefresh.
                refreshAgent.requestFailure(it) {
                    emptyView.showNetError { onRefresh() }
                }
            }
        }

        LiveEventBus.get(SortByChangedEvent::class.java).observe(this) {
            onRefresh()
        }

        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) {
            // Block drops the user from this list locally, with no refetch.
            val existsRemove = it.actionType == ProfileActionType.Block
            val existsAdd = it.actionType == ProfileActionType.Unblock || it.actionType == ProfileActionType.Like

            if (existsRemove) {
                val item = adapter.data.firstOrNull { item -> item.userId == it.userId }
                if (item != null) {
                    adapter.remove(item)
                }
            }
            // For example, a Like on a user already in the grid changes nothing, while a Like on
            // an absent user reloads from offset 0.
            if (existsAdd) {
                val item = adapter.data.firstOrNull { item -> item.userId == it.userId }
                // An Unblock or Like refetches only when that user is not already in the list.
                if (item == null) {
                    onRefresh()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The limit is 1000 * 60 * 5 = 300000 ms. If the last success was at time t, resuming at t
        // + 301 s refetches, and so does changing the sort mode in between.
        if (lastSortType != getSortType() || System.currentTimeMillis() - lastRequestTime > 1000 * 60 * 5 ) {
            // Sets the agent's refreshing flag before the request starts.
            refreshAgent.isRefreshing.value = true
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Records the sort mode before requesting, so onResume treats it as current even while the
        // request is still in flight.
        lastSortType = getSortType()
        viewModel.getContactList(getSortType(),0, ContactDetailsType.MATCHED)
    }

    override fun onLoadMore() {
        // The offset is the number of rows held locally. For example, with 20 rows loaded and one
        // removed by Block, the next page is requested from offset 19.
        viewModel.getContactList(getSortType(), adapter.data.size, ContactDetailsType.MATCHED)
    }

    private fun showDataEmpty() {
        emptyView.show(
            R.drawable.empty_matched,
            getString(R.string.contact_no_matches_description),
            getString(R.string.match_search)
        ) {
            // The empty-state button switches the home screen to the match search page and then
            // closes this scene.
            postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
            pop()
        }
    }
}
