/*
 * Lists the users the current user has blocked, paged through a RefreshAgent that feeds
 * BlockedListAdapter. Refresh requests offset 0, and load-more requests from the number of rows
 * already held. The view model returns each page through requestContactDetailsResult, which is
 * handed back to the agent. Row clicks either unblock that user through the view model or push
 * their profile. Profile action events from LiveEventBus keep the list current without a manual
 * reload.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.BR
import com.selravo.R
import com.selravo.api.enums.ProfileActionType
import com.selravo.api.event.UserProfileActionEvent
import com.selravo.api.model.UserProfileModel
import com.selravo.business.account.adapter.BlockedListAdapter
import com.selravo.business.account.viewmodel.BlockedListViewModel
import com.selravo.business.match.fragment.UserProfileScene
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.binding.refresh.RefreshAgent
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.title
import com.selravo.common.view.emptyview.EmptyView
import com.selravo.databinding.BusiAccountBlockedListFragmentBinding
import com.selravo.utils.showNetError
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName("BlockList")
class BlockedListScene : BaseScene<BusiAccountBlockedListFragmentBinding>(R.layout.busi_account_blocked_list_fragment),
    RefreshAgent.OnRefreshAndLoadMoreListener {

    private val viewModel: BlockedListViewModel by viewModel()

    private val emptyView: EmptyView by lazy {
        EmptyView(requireSceneContext())
    }

    private val adapter: BlockedListAdapter by lazy {
        BlockedListAdapter()
    }

    /**
     * Created lazily with this scene as its refresh and load-more listener, so onRefresh and
     * onLoadMore below drive every request.
     */
    private val refreshAgent: RefreshAgent<UserProfileModel> by lazy {
        RefreshAgent(adapter, this)
    }

    /**
     * Exposes the view model and the refresh agent to the layout's binding variables.
     */
    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.refreshAgent, refreshAgent)
    }

    override fun onRefresh() {
        viewModel.getBlockedList(0)
    }

    override fun onLoadMore() {
        // The offset is the current row count. With 20 rows loaded, the next request starts at 20.
        viewModel.getBlockedList(adapter.data.size)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage { pop() }
            title(R.string.settings_block_list)
            listerScrollView(binding.blockedListRv)
        }

        adapter.setEmptyView(emptyView)

        // The clicked row's position selects the user, and the clicked child's id selects the
        // action.
        adapter.setOnItemChildClickListener { _, v, position ->
            val user = adapter.getItem(position)
            when (v.id) {
                R.id.contact_unblock_btn -> { viewModel.unBlock(user) }
                R.id.contact_container -> { push(UserProfileScene::class, UserProfileScene.createArguments(user.userId, false, screenName)) }
            }
        }

        with(binding.blockedListRv) {
            hasFixedSize()
            layoutManager = LinearLayoutManager(requireSceneContext())
        }

        // The empty view shows loading until the first page arrives, and this first request starts
        // from offset 0.
        emptyView.showLoading()
        onRefresh()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.requestContactDetailsResult.observe(this) {
            when (it) {
                is RefreshAgent.PageResult.Success -> {
                    // After the agent applies the page, the empty view switches from loading to
                    // the no-blocked message, which is what appears when the result has no rows.
                    refreshAgent.requestSuccess(it)
                    showDataEmpty()
                }

                is RefreshAgent.PageResult.Failure -> {
                    // The agent handles the failure. The lambda makes the empty view show a
                    // network error whose retry reloads from offset 0.
                    refreshAgent.requestFailure(it) {
                        emptyView.showNetError {
                            onRefresh()
                        }
                    }
                }

                else -> {}
            }
        }

        LiveEventBus.get<UserProfileActionEvent>(UserProfileActionEvent::class.java).observe(this) { event ->
            val needRemove = event.actionType == ProfileActionType.Unblock || event.actionType == ProfileActionType.Like
            val needRefresh = event.actionType == ProfileActionType.Block

            if (needRemove) {
                // Only the first row with that userId is removed. If the user isn't listed,
                // nothing happens.
                adapter.data.firstOrNull { it.userId == event.userId }?.let { adapter.remove(it) }
            }

            if (needRefresh) {
                val exist = adapter.data.firstOrNull() { it.userId == event.userId }
                // Reloads only when the newly blocked user is not already listed. If they already
                // appear, the list is left as is.
                if (exist == null) {
                    onRefresh()
                }
            }
        }
    }

    private fun showDataEmpty() {
        // Fills the empty view with the no-blocked description. Its callback does nothing.
        emptyView.show(0, getString(R.string.contact_no_blocked_description), "") {

        }
    }
}
