/*
 * Shows a two-tab screen: one tab lists contacts that can be blocked and the other lists contacts
 * already blocked. Both tabs share one BlockContactsViewModel. initView builds the tabs and the
 * top-bar actions, then asks for the blocked list after a short delay. dataObserver reacts to that
 * load: on success it hides the loading view and opens the blocked tab when the list is non-empty,
 * and on failure it shows a retry view. A registration flag read from the arguments changes the
 * close icon, analytics and loading behaviour. The IBlockContactController members let other code
 * relabel the blocked tab, switch pages, reach the view model and toggle a search layout.
 */
package com.selravo.business.account.fragment.blockcontacts

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.ktx.isDestroyed
import com.kongzue.dialogx.dialogs.BottomMenu
import com.selravo.BR
import com.selravo.R
import com.selravo.analytics.AnalyticsManager
import com.selravo.business.account.model.BlockContactsType
import com.selravo.business.account.model.ContactModel
import com.selravo.business.account.viewmodel.BlockContactsViewModel
import com.selravo.common.WindowInsetsRect
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.GroupSceneUI
import com.selravo.common.base.scene.checkPermissionGranted
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setPushResultCallback
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.ext.gone
import com.selravo.common.ext.handleWindowInsets
import com.selravo.common.ext.hideDivider
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.rightImage
import com.selravo.common.getColorEx
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.databinding.BusiBlockContactsTabFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.utils.showNetError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockContactsTabScene :
    BaseScene<BusiBlockContactsTabFragmentBinding>(R.layout.busi_block_contacts_tab_fragment),
    IBlockContactController {

    /**
     * Obtained through Koin and exposed as blockContactViewModel, so every user of this controller
     * works on the same instance.
     */
    internal val viewModel: BlockContactsViewModel by viewModel()

    /**
     * Reads the boolean that createArguments stores under KEY_BLOCK_CONTACTS, and is false when
     * the argument is absent.
     */
    private val isRegisterArg by smartArgument(KEY_BLOCK_CONTACTS, false)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel)
    }

    /**
     * Reused across searchContacts calls; each call clones the current layout first, so no earlier
     * edits remain.
     */
    private val constraintSet = ConstraintSet()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.contactsRootLayout.handleWindowInsets(WindowInsetsCompat.Type.navigationBars())

        binding.topbarContainer.setShadowColor(getColorEx(R.color.main))

        // linkedMapOf keeps insertion order, so BLOCK is page 0 and BLOCKED is page 1;
        // updateBlockedCount, switchBlockedFragment and showMenuDialog all depend on these
        // indices.
        GroupSceneUI.setupTabLayout(
            binding.contactsTabSegment,
            binding.contactsViewPager,
            this,
            linkedMapOf<String, UserVisibleHintGroupScene>().apply {
                put(
                    getString(R.string.block_contacts_contacts),
                    BlockContactsScene.newInstance(BlockContactsType.BLOCK)
                )
                put(
                    getString(R.string.block_contacts_blocked),
                    BlockContactsScene.newInstance(BlockContactsType.BLOCKED)
                )
            }
        )

        binding.commonTopBar.apply {
            setTitle(R.string.block_contacts_title).setTypeface(FontUtil.medium)
            // Outside registration the image resource passed is 0 and no event is tracked, but a
            // click still pops the scene.
            leftImage(if (isRegisterArg) R.drawable.icon_topbar_close else 0) {
                if (isRegisterArg) {
                    AnalyticsManager.trackEvent("RegisterClick",
                        "BlockContact",
                        properties = mapOf("click_btn" to "Nav.Close"))
                }
                pop()
            }
            hideDivider()
            // Two right images are added: the report icon opens the menu and the add icon goes
            // straight to the add screen.
            rightImage(R.drawable.icon_report_black) {
                showMenuDialog()
            }
            rightImage(R.drawable.block_contacts_topbar_add_icon) {
                addBlockContact()
            }
        }

        //注册时不显示loading
        if (!isRegisterArg) {
            binding.contactsEmptyView.showLoading()
        }
        // The launch is tied to lifecycleScope, so the delayed fetch is dropped if the scene's
        // lifecycle ends within the 300 ms.
        lifecycleScope.launch {
            delay(300)
            viewModel.getBlockedContacts()
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        if (isRegisterArg) {
            // Only registered in registration mode; any value emitted by uploadBlockContacts
            // closes the scene.
            viewModel.uploadBlockContacts.observe(this) {
                pop()
            }
        }
        // Every result hides the loading view, even an empty one; only a non-empty list moves the
        // pager to the blocked tab.
        viewModel.blockedContacts.observe(this) {
            binding.contactsEmptyView.gone()
            if (!it.isNullOrEmpty()) {
                switchBlockedFragment()
            }
        }
        viewModel.requestContactsFailed.observe(this) {
            // The retry action repeats the same fetch, and the result reaches the observers above
            // again.
            binding.contactsEmptyView.showNetError {
                viewModel.getBlockedContacts()
            }
        }
    }

    override val isRegister get() = isRegisterArg

    override val blockContactViewModel: BlockContactsViewModel get() {
        return viewModel
    }

    override fun updateBlockedCount(count: Int) {
        // With a count of 3 the label becomes the blocked string followed by "(3)"; a count of
        // zero or less shows the plain string.
        binding.contactsTabSegment.getTab(1).text =
            if (count > 0) getString(R.string.block_contacts_blocked) + "(" + count + ")" else getString(
                R.string.block_contacts_blocked
            )
        // Called so the tab segment redraws with the changed label text.
        binding.contactsTabSegment.notifyDataChanged()
    }

    override fun switchBlockedFragment() {
        // Posting runs the page change after pending pager work; the isDestroyed check stops it
        // from touching a destroyed scene's views.
        binding.contactsViewPager.post {
            if (isDestroyed) return@post
            binding.contactsViewPager.currentItem = 1
        }
    }

    override fun searchContacts(toSearch: Boolean) {

        // Swiping between tabs is turned off while searching and turned back on afterwards.
        binding.contactsViewPager.setSwipeable(!toSearch)

        val transition = AutoTransition()
        transition.ordering = TransitionSet.ORDERING_TOGETHER
        transition.duration = 200
        // The transition must begin before applyTo so that the constraint changes below animate
        // over 200 ms instead of jumping.
        TransitionManager.beginDelayedTransition(binding.contactsRootLayout, transition)

        if (toSearch) {
            constraintSet.clone(binding.contactsRootLayout)
            // For example, a top inset of 80 px and a dp(10) of 30 px give a pager top margin of
            // 110 px, which places it just under the status bar.
            val searchupTop = WindowInsetsRect.get().top + dp(10)
            // Uses the pager's current top, so this value depends on the layout as it is measured
            // before the change.
            constraintSet.setMargin(
                R.id.space,
                ConstraintSet.BOTTOM,
                binding.contactsViewPager.top - dp(20)
            )
            constraintSet.setVisibility(R.id.common_top_bar, View.INVISIBLE)
            constraintSet.setVisibility(R.id.contacts_tab_segment, View.INVISIBLE)
            constraintSet.setMargin(R.id.contacts_viewPager, ConstraintSet.TOP, searchupTop)
        } else {
            // Restores the top bar and tabs and resets both margins, undoing the search-mode
            // values.
            constraintSet.clone(binding.contactsRootLayout)
            constraintSet.setVisibility(R.id.common_top_bar, View.VISIBLE)
            constraintSet.setVisibility(R.id.contacts_tab_segment, View.VISIBLE)
            constraintSet.setMargin(R.id.space, ConstraintSet.BOTTOM, 0)
            constraintSet.setMargin(R.id.contacts_viewPager, ConstraintSet.TOP, dp(20))
        }
        constraintSet.applyTo(binding.contactsRootLayout)
    }

    override fun addBlockContact() {
        // The pushed scene returns a ContactModel as the receiver; the blocked tab opens only when
        // addBlockContact reports true.
        push(BlockContactsAddScene::class) {
            setPushResultCallback<ContactModel> {
                if (viewModel.addBlockContact(this)) switchBlockedFragment()
            }
        }
        // Tracked on every call in registration mode, including calls from the menu item.
        if (isRegisterArg) {
            AnalyticsManager.trackEvent("RegisterClick",
                "BlockContact",
                properties = mapOf("click_link" to "learn_more"))
        }

    }

    private fun showMenuDialog() {
        // firstOrNull finds no unselected contact when all are selected, and also when the list is
        // null or empty.
        val allSelected = viewModel.localContacts.value?.firstOrNull { !it.isSelected } == null
        val items = arrayListOf(requireSceneContext().getString(R.string.block_contacts_add))
        // The menu items depend on the page: select actions and disconnect appear on page 0, and
        // unblock-all appears on page 1.
        if (binding.contactsViewPager.currentItem == 0) {
            if (!viewModel.localContacts.value.isNullOrEmpty()) {
                items.add(
                    if (allSelected) getString(R.string.block_contacts_cancel_select_all)
                    else getString(R.string.block_contacts_select_all)
                )
            }
            // Disconnect is offered only when READ_CONTACTS is granted; choosing it opens the
            // system permission page.
            if (checkPermissionGranted(Manifest.permission.READ_CONTACTS)) {
                items.add(getString(R.string.block_contacts_disconnect))
            }
        } else {
            if (!viewModel.blockedContacts.value.isNullOrEmpty()) {
                items.add(getString(R.string.block_contacts_unblock_all))
            }
        }
        BottomMenu.show(items.toList())
            .setCancelButton(R.string.button_cancel)
            .setOnMenuItemClickListener { dialog, text, index ->
                if (text == getString(R.string.block_contacts_unblock_all)) {
                    viewModel.deleteContacts()
                } else if (text == getString(R.string.block_contacts_add)) {
                    addBlockContact()
                } else if (text == getString(R.string.block_contacts_disconnect)) {
                    PermissionPageUtils.jumpPermissionPage(requireActivity())
                } else {
                    viewModel.selectAll(allSelected)
                }

                false
            }
    }

    companion object {

        private const val KEY_BLOCK_CONTACTS = "argument_block_contacts"

        /**
         * Builds the Bundle that isRegisterArg reads; pass true when this screen is opened during
         * registration.
         */
        fun createArguments(isRegister: Boolean): Bundle {
            return bundleOf(
                KEY_BLOCK_CONTACTS to isRegister
            )
        }
    }

}
