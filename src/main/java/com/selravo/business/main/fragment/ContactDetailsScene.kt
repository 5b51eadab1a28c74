/*
 * Shows one contact list, chosen by its argument (liked by me, liked me, matched or passed), as a
 * paged two-column grid, and keeps the list and the unread badge counters in step with events from
 * elsewhere in the app. initView sets up the grid and starts the first onRefresh. Results come
 * back through requestContactDetailsResult in dataObserver, which feeds the RefreshAgent and then
 * sets up the empty state. onVisibleChanged requests the list again when the sort mode changed,
 * the data is stale or the badges drifted, and on hide it records opened liked-me users. Profile
 * action events add or remove single cards in place where they can, and fall back to a full reload
 * otherwise.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.api.enums.GenderType
import com.selravo.api.enums.MainPage
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.event.DistanceTypeChangedEvent
import com.selravo.api.event.PushLikedMeEvent
import com.selravo.api.event.ResetDislikesEvent
import com.selravo.api.event.SortByChangedEvent
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.main.adapter.ContactDetailsAdapter
import com.selravo.business.main.model.ContactDetailsType
import com.selravo.business.main.model.ContactSortType
import com.selravo.business.main.model.toContactDetailsType
import com.selravo.business.main.viewmodel.ContactViewModel
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.ext.postEvent
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.common.view.recyclerview.GridViewSpaceItemDecoration
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.core.event.SwitchHomePageEvent
import com.selravo.databinding.BusiMainContactDetailsFragmentBinding
import com.selravo.databinding.BusiMainContactPayVipBinding
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Serves as its own refresh and load-more listener, so RefreshAgent calls onRefresh and onLoadMore
 * just as this class does directly.
 */
class ContactDetailsScene : BaseScene<BusiMainContactDetailsFragmentBinding>(R.layout.busi_main_contact_details_fragment),
    RefreshAgent.OnRefreshAndLoadMoreListener {

    private val viewModel by lazy { getViewModel<ContactViewModel>() }
    /**
     * newInstance stores the enum ordinal under this key; a missing argument falls back to 0 and
     * goes through toContactDetailsType like any other value.
     */
    private val contactDetailsType: ContactDetailsType by smartArgument(KEY_CONTACT_TYPE, 0) {
        it.toContactDetailsType()
    }

    private val emptyView: EmptyView by lazy { EmptyView(requireSceneContext()) }
    /**
     * Lazy, so viewedUsers (declared below) is already initialised when the adapter is first
     * built. The adapter shares the same set, and nothing in this class adds to it.
     */
    private val adapter: ContactDetailsAdapter by lazy { ContactDetailsAdapter(contactDetailsType, viewedUsers) }
    private val refreshAgent: RefreshAgent<UserProfileModel> by lazy { RefreshAgent(adapter, this) }
    /**
     * Time of the last successful page load. Zero makes the next visibility check refresh, because
     * now minus 0 always exceeds AUTO_REQUEST_INTERVAL.
     */
    private var lastRequestTime = 0L
    /**
     * Sort mode used by the latest onRefresh, compared on each show to detect a changed sort
     * setting.
     */
    private var lastSortType: ContactSortType? = null
    private val viewedUsers = HashSet<String>()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.refreshAgent, refreshAgent)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // screenName is used for analytics and is also passed on to the profile scene.
        screenName = when (contactDetailsType) {
            ContactDetailsType.I_LIKED -> "MeLikedList"
            ContactDetailsType.LIKED_ME -> "LikeMeList"
            ContactDetailsType.MATCHED -> "MatchedList"
            else -> "PassedList"
        }
        binding.mainContactRv.run {
            hasFixedSize()
            layoutManager = GridLayoutManager(requireSceneContext(), 2)
            addItemDecoration(GridViewSpaceItemDecoration(2, dp(10), true))
        }
        adapter.setEmptyView(emptyView)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only the first open of an unviewed card lowers the badge. hasViewed goes from 0 to
            // 1, so reopening the card does not lower the count twice.
            if (item.hasViewed == 0) {
                item.hasViewed = 1
                adapter.notifyItemChanged(position)
                when (contactDetailsType) {
                    ContactDetailsType.LIKED_ME -> {
                        AccountStore.updateBadge { minusOneLikedMeCnt() }
                        // Copies the new count into the LiveData so it matches AccountStore again
                        // and needToSync stays false.
                        BadgeLiveDataManager.newLikedMeCount.value = AccountStore.badgeCount.newLikedMeCnt
                    }
                    ContactDetailsType.MATCHED -> {
                        AccountStore.updateBadge { minusOneNewMatchCnt() }
                        BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
                    }
                    else -> {}
                }
            }
            // The boolean tells the profile scene whether the user came from the passed list.
            push(
                UserProfileScene::class,
                UserProfileScene.createArguments(item.userId, contactDetailsType == ContactDetailsType.PASSED,
                    screenName)
            ) {
                setSlideTopAnimation(requireActivity())
            }
        }
        // The loading state stays until the first result replaces it in dataObserver.
        emptyView.showLoading()
        onRefresh()
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            AnalyticsManager.trackScreenEvent(screenName)
            // With AUTO_REQUEST_INTERVAL at 300000 ms, a success at time t followed by a show at t
            // + 300001 triggers a refresh.
            if (lastSortType != sortType ||
                System.currentTimeMillis() - lastRequestTime > AUTO_REQUEST_INTERVAL ||
                needToSync()) {
                // Turns on the refresh indicator, because this refresh did not come from a pull
                // gesture.
                refreshAgent.isRefreshing.value = true
                onRefresh()
            }
        } else if (contactDetailsType == ContactDetailsType.LIKED_ME && viewedUsers.isNotEmpty()) {
            with(LoginCache.viewedLikeMeUsers) {
                if (isNotEmpty()) {
                    // Drops users already stored so that only new ones are saved and reported. For
                    // example, cache {a, b} and viewed {b, c} become viewed {c} and cache {a, b,
                    // c}, and only c is sent in the event.
                    viewedUsers.removeAll(this)
                }
                if (viewedUsers.isNotEmpty()) {
                    addAll(viewedUsers)
                    // Assigns the grown set back to LoginCache.viewedLikeMeUsers rather than
                    // relying only on the in-place addAll.
                    LoginCache.viewedLikeMeUsers = this
                    AnalyticsManager.trackEvent("ViewedUser", screenName, null,
                        mapOf("usr_ids" to viewedUsers))
                }
            }
        }
    }

    /**
     * Returns true when the badge LiveData and AccountStore disagree, which means the count
     * changed somewhere other than this scene. Only the LIKED_ME and MATCHED lists have badges.
     */
    private fun needToSync(): Boolean {
        when (contactDetailsType) {
            ContactDetailsType.LIKED_ME -> {
                if (BadgeLiveDataManager.newLikedMeCount.value != AccountStore.badgeCount.newLikedMeCnt) {
                    return true
                }
            }
            ContactDetailsType.MATCHED -> {
                if (BadgeLiveDataManager.newMatchedCount.value != AccountStore.badgeCount.newMatchCnt) {
                    return true
                }
            }
            else -> {}
        }
        return false
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestContactDetailsResult.observe(this) { result ->
            when (result) {
                is RefreshAgent.PageResult.Success -> {
                    // Only a success updates the timestamp, so after a failure the stale-data rule
                    // still causes a reload on the next show.
                    lastRequestTime = System.currentTimeMillis()
                    refreshAgent.requestSuccess(result)
                    // Sets up the empty view for this list type; for LIKED_ME it also adds or
                    // removes the VIP banner.
                    showDataEmpty()
                }
                is RefreshAgent.PageResult.Failure -> refreshAgent.requestFailure(result) {
                    // The error view's retry action starts a fresh first-page request.
                    emptyView.showNetError {
                        onRefresh()
                    }
                }
                else -> {}
            }
        }

        if (contactDetailsType == ContactDetailsType.LIKED_ME) {
            LiveEventBus.get(UpgradeVipEvent::class.java).observe(this) {
                // A non-zero lastRequestTime means a load has already succeeded; before that, the
                // first request already in flight is left to finish.
                if (lastRequestTime > 0) {
                    onRefresh()
                }
            }
            LiveEventBus.get(PushLikedMeEvent::class.java).observe(this) {
                onRefresh()
            }
        }

        if (contactDetailsType == ContactDetailsType.PASSED) {
            LiveEventBus.get(ResetDislikesEvent::class.java).observe(this) {
                // Does not reload right away. Zeroing the timestamp makes the next show refresh
                // the passed list.
                lastRequestTime = 0L
            }
        }

        LiveEventBus.get(DistanceTypeChangedEvent::class.java).observe(this) {
            // A distance type change alters only how cards are shown, so a rebind is enough and no
            // new request is made.
            adapter.notifyDataSetChanged()
        }

        LiveEventBus.get(SortByChangedEvent::class.java).observe(this) {
            onRefresh()
        }

        // The event carries the user's id and possibly the full user object, which is needed for a
        // local insert.
        LiveEventBus.get(UserProfileActionEvent::class.java).observe(this) { event ->
            // Whether the acted-on user joins or leaves this list depends on the list type
            val insert: Boolean
            val remove: Boolean
            when (contactDetailsType) {
                ContactDetailsType.PASSED -> {
                    insert = event.actionType == ProfileActionType.DisLike || event.actionType == ProfileActionType.Unblock
                    remove = event.actionType == ProfileActionType.Like || event.actionType == ProfileActionType.Block
                }
                ContactDetailsType.LIKED_ME -> {
                    insert = event.actionType == ProfileActionType.Unblock
                    remove = event.actionType == ProfileActionType.DisLike || event.actionType == ProfileActionType.Block
                }
                ContactDetailsType.MATCHED -> {
                    insert = false
                    remove = event.actionType == ProfileActionType.DisLike || event.actionType == ProfileActionType.Block
                }
                ContactDetailsType.I_LIKED -> {
                    insert = event.actionType == ProfileActionType.Like
                    remove = event.actionType == ProfileActionType.DisLike || event.actionType == ProfileActionType.Block
                }
                else -> {
                    insert = false
                    remove = false
                }
            }
            // When the user is in the list, removal also lowers the unread badge if the card was
            // never opened, just like a click would.
            if (remove) {
                val user = adapter.data.firstOrNull { it.userId == event.userId }
                if (user != null) {
                    adapter.remove(user)
                    if (user.hasViewed == 0) when (contactDetailsType) {
                        ContactDetailsType.LIKED_ME -> {
                            AccountStore.updateBadge { minusOneLikedMeCnt() }
                            BadgeLiveDataManager.newLikedMeCount.value = AccountStore.badgeCount.newLikedMeCnt
                        }
                        ContactDetailsType.MATCHED -> {
                            AccountStore.updateBadge { minusOneNewMatchCnt() }
                            BadgeLiveDataManager.newMatchedCount.value = AccountStore.badgeCount.newMatchCnt
                        }
                        else -> {}
                    }
                    // Removing the last card reloads the list, which fetches more users or shows
                    // the empty state.
                    if (adapter.data.isEmpty()) {
                        onRefresh()
                    }
                }
            }
            if (insert) {
                // An empty list or a missing user object cannot be patched locally, so the whole
                // list is reloaded instead.
                if (adapter.data.isEmpty() || event.user == null) {
                    onRefresh()
                } else {
                    adapter.addData(0, event.user!!)
                    // The card inserted locally has not come from the server, so zeroing the
                    // timestamp forces a reload on the next show.
                    lastRequestTime = 0
                }
            }
        }
    }

    override fun onRefresh() {
        // Records the sort mode so onVisibleChanged can tell when the setting changes; offset 0
        // requests the first page.
        lastSortType = sortType
        viewModel.getContactList(sortType, 0, contactDetailsType)
    }

    override fun onLoadMore() {
        // Uses the current item count as the offset, so the next page starts after the last loaded
        // card.
        viewModel.getContactList(sortType, adapter.data.size, contactDetailsType)
    }

    private fun showDataEmpty() {
        when (contactDetailsType) {
            ContactDetailsType.I_LIKED -> {
                emptyView.show(R.drawable.empty_ilike, getString(R.string.contact_no_likedbyme_description),
                    getString(R.string.match_search)) {
                    postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
                }
            }
            ContactDetailsType.LIKED_ME -> {
                emptyView.show(R.drawable.empty_likeme, getString(R.string.contact_no_likedme_description),
                    getString(R.string.match_search)) {
                    postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
                }
                checkPayVip()
            }
            ContactDetailsType.MATCHED -> {
                emptyView.show(R.drawable.empty_matched, getString(R.string.contact_no_matches_description),
                    getString(R.string.match_search)) {
                    postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
                }
            }
            ContactDetailsType.PASSED -> {
                emptyView.show(R.drawable.empty_passed, getString(R.string.contact_no_passed_description),
                    getString(R.string.match_search)) {
                    postEvent(SwitchHomePageEvent(MainPage.MatchSearch.index))
                }
            }
            else -> {}
        }
    }

    fun smoothScrollToTop() {
        binding.mainContactRv.smoothScrollToPosition(0)
    }

    /**
     * Looks up the enum by LoginCache.contactSortByMode each time it is read; first throws if no
     * value matches the stored mode.
     */
    private val sortType: ContactSortType
        get() = ContactSortType.values().first { it.value == LoginCache.contactSortByMode }

    private fun checkPayVip() {
        // The banner is offered only to non-VIP, non-female users who have at least one liker. A
        // container child count of one is treated as the banner being absent.
        if ((!AccountStore.isVIP && AccountStore.gender != GenderType.Female.type && adapter.data.isNotEmpty())) {
            if (binding.mainContactContainer.childCount == 1 && adapter.data.isNotEmpty()) {
                binding.mainContactContainer.addView(payVipLayout)
            }
        } else {
            // Any other case removes the banner when the container holds more than one child.
            if (binding.mainContactContainer.childCount != 1) {
                binding.mainContactContainer.removeView(payVipLayout)
            }
        }
    }

    /**
     * Inflated once and reused across adds and removes. Both the whole banner and its button open
     * the VIP page for the like-me privilege.
     */
    private val payVipLayout: View by lazy {
        val binding = BusiMainContactPayVipBinding.inflate(requireActivity().layoutInflater, null, false)
        binding.root.onClick {
            PayVipScene.pushVipPage(this, VIPPrivileges.VIP_LIKE_ME)
        }
        binding.contactPayVipBtn.onClick {
            PayVipScene.pushVipPage(this, VIPPrivileges.VIP_LIKE_ME)
        }
        binding.root
    }

    companion object {
        private const val KEY_CONTACT_TYPE = "CONTACT_TYPE"
        /**
         * Milliseconds (five minutes), compared with the difference between
         * System.currentTimeMillis() and lastRequestTime.
         */
        const val AUTO_REQUEST_INTERVAL = 300000

        /**
         * Stores the ordinal rather than the enum, and smartArgument maps it back through
         * toContactDetailsType.
         */
        fun newInstance(type: ContactDetailsType): ContactDetailsScene {
            return ContactDetailsScene().apply {
                arguments = bundleOf(
                    KEY_CONTACT_TYPE to type.ordinal
                )
            }
        }
    }
}
