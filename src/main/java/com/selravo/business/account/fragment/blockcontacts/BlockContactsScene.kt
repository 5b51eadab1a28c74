/*
 * Shows one of two contact lists, chosen by a type argument: device contacts that the user selects
 * and blocks, or already-blocked contacts that can be unblocked. The parent scene acts as the
 * controller and supplies the view model. LiveData observers push lists into the adapter, and the
 * adapter's dataChanged callback swaps between the empty/loading status view, the sidebar and the
 * sticky letter header. In the block list, reading contacts goes through a guide view, then the
 * permission launcher, and on denial through the system settings page, which is re-checked in
 * onResume. Search mode switches the search field's focusability and moves the cancel button with
 * a ConstraintSet.
 */
package com.selravo.business.account.fragment.blockcontacts

import android.Manifest.permission
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.selravo.business.account.adapter.BlockContactsListAdapter
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.analytics.AnalyticsManager
import com.selravo.business.account.model.BlockContactsType
import com.selravo.business.account.model.ContactModel
import com.selravo.business.account.model.toBlockContactsType
import com.selravo.business.account.view.BlockEmptyView
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.checkPermissionGranted
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.registerForActivityResult
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.removeParent
import com.selravo.common.ext.visible
import com.selravo.common.getColorEx
import com.selravo.common.utils.PermissionPageUtils
import com.selravo.databinding.BusiBlockContactsDetailsFragmentBinding
import com.selravo.databinding.BusiBlockContactsTipsBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat

/**
 * Must be hosted by a parent scene that implements IBlockContactController. The guide view also
 * casts that parent to BlockContactsTabScene, so any other host fails with ClassCastException at
 * that cast.
 */
class BlockContactsScene :
    BaseScene<BusiBlockContactsDetailsFragmentBinding>(R.layout.busi_block_contacts_details_fragment) {

    /**
     * The constructor flag tells the adapter whether it is showing the blocked list, and the
     * anonymous subclass routes its callbacks back into this scene.
     */
    private val adapter: BlockContactsListAdapter by lazy {
        object : BlockContactsListAdapter(sceneType == BlockContactsType.BLOCKED) {
            /**
             * Only asks the view model to delete; the row is removed later by the
             * deleteBlockContact observer.
             */
            override fun onItemUnblock(position: Int, item: ContactModel) {
                iController?.blockContactViewModel?.deleteContact(item)
            }

            /**
             * Receives the adapter's current item count. With zero items it hides the letter
             * navigation and shows the status view; any type other than BLOCKED also gets an add
             * button that calls the controller.
             */
            override fun dataChanged(size: Int) {
                val isBlockedType = sceneType == BlockContactsType.BLOCKED
                if (size <= 0) {
                    binding.contactsStickyLetterText.gone()
                    binding.contactSidebar.gone()
                    if (isBlockedType) {
                        statusView.show(
                            iconResId = 0,
                            message = getString(R.string.block_contacts_empty),
                            button = ""
                        ) { }
                    } else {
                        statusView.show(
                            iconResId = 0,
                            message = getString(R.string.block_contacts_empty),
                            button = getString(R.string.block_contacts_add)
                        ) {
                            iController?.addBlockContact()
                        }
                    }
                    // A non-focusable search field means the list is not in search mode, so no
                    // empty state is shown while searching. The parent check avoids adding a view
                    // that already has a parent, which ViewGroup.addView rejects.
                    if (!binding.contactsSearchEdit.isFocusableInTouchMode && statusView.parent == null) {
                        binding.blockContactContainer.addView(statusView)
                    }
                } else {
                    statusView.removeParent()
                    binding.contactSidebar.visible()
                    binding.contactsStickyLetterText.visible()
                    // With data present, the sidebar letters and sticky header are rebuilt from
                    // the new list.
                    notifyStickyLetter()
                }
                // Only the blocked list reports its size, for example 3 rows leads to
                // updateBlockedCount(3) and an empty list to updateBlockedCount(0).
                if (isBlockedType) {
                    iController?.updateBlockedCount(size)
                }
            }
        }
    }

    /**
     * Read from the ordinal stored by newInstance, falling back to 0 when the argument is absent,
     * then converted with toBlockContactsType.
     */
    private val sceneType: BlockContactsType by smartArgument(
        KEY_BLOCK_CONTACTS_TYPE,
        0,
    ) { it.toBlockContactsType() }

    /**
     * Shared container for the loading, empty and network-error states; callers attach and detach
     * it themselves.
     */
    internal val statusView: BlockEmptyView by lazy { BlockEmptyView(requireSceneContext()) }

    /**
     * Handed to the adapter as its built-in empty view, separate from statusView.
     */
    private val listStatusView: BlockEmptyView by lazy { BlockEmptyView(requireSceneContext()) }

    /**
     * Assigned in initView before guideView can be built, so the access button never launches it
     * uninitialised.
     */
    internal lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Set only when the denial dialog sends the user to the system permission page, so onResume
     * knows to re-check the permission.
     */
    private var openSettings = false

    /**
     * Built lazily, only in the block list when contacts permission is missing.
     */
    private val guideView: LinearLayout by lazy {
        val view = BusiBlockContactsTipsBinding.inflate(layoutInflater)
        view.contactsMessageText.setMovementMethodDefault()
        // The span lambda returns a bold typeface span plus a touchable span that opens the FAQ
        // page in WebActivity.
        view.contactsMessageText.text = getString(R.string.block_contacts_guide_content)
            .applySpanV2 { _, _ ->
                arrayOf(
                    TypefaceSpanCompat(FontUtil.bold),
                    TouchableSpan(getColorEx(R.color.blue)) {
                        // Every analytics event in this scene is sent only during the registration
                        // flow.
                        if (isRegister) {
                            AnalyticsManager.trackEvent(
                                eventName = "RegisterClick",
                                pageName = "BlockContact",
                                properties = mapOf("click_link" to "learn_more")
                            )
                        }
                        WebActivity.openWeb(
                            requireActivity(),
                            getString(R.string.user_faq_title),
                            "https://www.app-help.example/faq.html?target=block-contact&is_text_page=16"
                        )
                    }
                )
            }

        // Skip pops the parent tab scene, not this scene, so the whole blocking step is left.
        val titleBtnScene = parentScene as BlockContactsTabScene
        // The underlined skip button appears only during registration.
        if (isRegister) {
            view.contactsSkipBtn.apply {
                paint.isUnderlineText = true
                visible()
                onClick {
                    titleBtnScene.pop()
                }
            }
        }
        view.contactsAccessBtn.onClick {
            if (isRegister) {
                AnalyticsManager.trackEvent(
                    eventName = "RegisterClick",
                    pageName = "BlockContact",
                    properties = mapOf("click_btn" to "AccessContacts")
                )
            }
            // The result arrives in the callback registered in initView.
            requestPermissionLauncher.launch(permission.READ_CONTACTS)
        }
        view.root
    }

    private val constraintSet = ConstraintSet()

    internal var isRegister = false
    internal var iController: IBlockContactController? = null

    /**
     * The controller must be assigned first, because dataObserver and the adapter callbacks reach
     * the view model through it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        iController = parentScene as IBlockContactController
        isRegister = iController?.isRegister ?: false
        customTopBar {
            leftImage {
                pop()
            }
        }

        // On a grant, contacts are loaded at once. On a denial, a dialog offers the settings page
        // and marks openSettings so that onResume reloads once the user returns.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                if (it) {
                    if (isRegister) {
                        AnalyticsManager.trackEvent(
                            eventName = "RegisterClick",
                            pageName = "SystemContact",
                            properties = mapOf("click_btn" to "Agree")
                        )
                    }
                    // 权限请求被授权，执行相应操作
                    requestContacts()
                } else {
                    // 权限请求被拒绝，处理相应逻辑
                    if (isRegister) {
                        AnalyticsManager.trackEvent(
                            eventName = "RegisterClick",
                            pageName = "SystemContact",
                            properties = mapOf("click_btn" to "Disagree")
                        )
                    }
                    MessageDialog.show(
                        getString(R.string.block_contacts_permission_message),
                        ""
                    ).setOkButton(R.string.button_ok) { _, _ ->
                        openSettings = true
                        if (isRegister) {
                            AnalyticsManager.trackEvent(
                                eventName = "RegisterClick",
                                pageName = "BlockContact",
                                properties = mapOf("click_btn" to "OpenSettings")
                            )
                        }
                        PermissionPageUtils.jumpPermissionPage(requireActivity())
                        false
                    }.setCancelButton(R.string.button_cancel)
                }
            }
        // The adapter is attached before the observers are registered, so lists delivered through
        // dataObserver land in an adapter that is already on screen.
        binding.contactsRv.adapter = adapter
        dataObserver()
        binding.contactsCancelBtn.onClick {
            searchMode(search = false)
        }
        // While the field is not focusable, a tap acts as a button that enters search mode; once
        // focusable, taps are ordinary editing.
        binding.contactsSearchEdit.apply {
            onClick {
                if (!binding.contactsSearchEdit.isFocusable) {
                    searchMode(true)
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Filters on the trimmed text. setText("") in searchMode(false) also triggers
                // this, filtering with an empty keyword.
                override fun afterTextChanged(s: Editable?) {
                    val searchKeyword = binding.contactsSearchEdit.text.toString().trim()
                    adapter.filter.filter(searchKeyword)
                }
            })
        }
        // Initial non-search state. searchMode flips these three flags together, and
        // isFocusableInTouchMode is read elsewhere as the "searching" flag.
        binding.contactsSearchEdit.setFocusableInTouchMode(false)
        binding.contactsSearchEdit.setFocusable(false)
        binding.contactsSearchEdit.setLongClickable(false)
        // A null letter from the sidebar is passed on as an empty string.
        binding.contactSidebar.setOnLetterChangedListener { index, s ->
            adapter.onChange(index, s ?: "")
        }
        adapter.setEmptyView(listStatusView)
        // Block list: a tap toggles selection on the row, redraws the whole list, then
        // re-evaluates whether the block button is shown.
        if (sceneType == BlockContactsType.BLOCK) {
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                item.isSelected = !item.isSelected
                adapter.notifyDataSetChanged()
                checkSelectList()
            }
            binding.contactsBlockBtn.onClick {
                if (isRegister) {
                    AnalyticsManager.trackEvent(
                        eventName = "RegisterClick",
                        pageName = "BlockContact",
                        properties = mapOf("click_btn" to "Block")
                    )
                }
                // On success the blockContactsChanged observer switches to the blocked tab.
                iController?.blockContactViewModel?.updateBlockContacts()
            }
            listStatusView.show(
                iconResId = 0,
                message = getString(R.string.block_contacts_empty),
                button = getString(R.string.block_contacts_add)
            ) {
                iController?.addBlockContact()
            }
            // With the permission already granted, contacts load directly. Otherwise the guide
            // covers the container at full size, added only if it is not attached yet.
            if (checkPermissionGranted(permission.READ_CONTACTS)) {
                requestContacts()
            } else if (guideView.parent == null) {
                binding.blockContactContainer.addView(
                    guideView, ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        } else {
            // Blocked list: only taps on the unblock button act; other child views are ignored.
            adapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.block_contacts_unblock_btn) {
                    val item = adapter.getItem(position)
                    iController?.blockContactViewModel?.deleteContact(item)
                }
            }
            listStatusView.show(
                iconResId = 0,
                message = getString(R.string.block_contacts_empty),
                button = ""
            ) { }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after returning from the settings page with the permission now granted. The
        // flag is cleared on every resume so a later resume does not reload again.
        if (sceneType == BlockContactsType.BLOCK) {
            if (openSettings && checkPermissionGranted(permission.READ_CONTACTS)) {
                requestContacts()
            }
            openSettings = false
        }
    }

    override fun dataObserver() {
        // With no controller or view model, nothing is observed. All observers are bound to this
        // scene's lifecycle.
        val viewModel = iController?.blockContactViewModel ?: return
        if (sceneType == BlockContactsType.BLOCK) {
            // After blocking succeeds, search mode is left first so the keyboard and layout are
            // reset before the tab switch.
            viewModel.blockContactsChanged.observe(this) {
                // 拉黑列表有变化后切换到已拉黑列表
                if (binding.contactsSearchEdit.isFocusableInTouchMode) {
                    searchMode(false)
                }
                iController?.switchBlockedFragment()
            }
            // Replacing the list drops previous selections, so the block button is recomputed.
            viewModel.localContacts.observe(this) {
                adapter.setList(it)
                checkSelectList()
            }
        } else {
            viewModel.blockedContacts.observe(this) {
                adapter.setList(it)
            }
            // Removes the single unblocked row and reloads device contacts so that contact can be
            // selected again in the block list.
            viewModel.deleteBlockContact.observe(this) {
                adapter.remove(it)
                viewModel.refreshLocalContacts()
            }
            // A bulk unblock empties the list, and device contacts are reloaded too.
            viewModel.deleteBlockContacts.observe(this) {
                adapter.clear()
                viewModel.refreshLocalContacts()
            }
            // The retry button shows loading on the same status view and refetches the blocked
            // list.
            viewModel.requestContactsFailed.observe(this) {
                statusView.show(
                    iconResId = 0,
                    message = getString(R.string.network_error),
                    button = getString(R.string.button_try_again)
                ) {
                    statusView.showLoading()
                    viewModel.getBlockedContacts()
                }
            }
        }
    }

    /**
     * Replaces the guide with a loading state. When localContacts delivers a non-empty list,
     * dataChanged removes statusView again.
     */
    private fun requestContacts() {
        guideView.removeParent()
        binding.blockContactContainer.addView(statusView)
        statusView.showLoading()
        iController?.blockContactViewModel?.refreshLocalContacts()
    }

    /**
     * The block button is visible exactly when at least one row is selected; with zero selected it
     * is hidden.
     */
    private fun checkSelectList() {
        val selected = adapter.data.firstOrNull { it.isSelected }
        if (selected == null) {
            binding.contactsBlockBtn.gone()
        } else {
            binding.contactsBlockBtn.visible()
        }
    }

    /**
     * Rebuilds the sidebar from the adapter's letter list, then syncs the sticky header to the
     * current scroll position.
     */
    internal fun notifyStickyLetter() {
        binding.contactSidebar.reset(adapter.letterList)
        adapter.onScrolled(binding.contactsRv, binding.contactsStickyLetterText, binding.contactsStickyLetterText)
    }

    /**
     * The controller is told first. The current constraints are then cloned, edited for the mode,
     * and applied at the end.
     */
    private fun searchMode(search: Boolean) {
        iController?.searchContacts(search)
        constraintSet.clone(binding.blockContactContainer)
        if (search) {
            binding.contactsSearchEdit.apply {
                setFocusableInTouchMode(true)
                setFocusable(true)
                setLongClickable(true)
                QMUIKeyboardHelper.showKeyboard(this, 0)
            }
            // In search mode the cancel button's end is pinned to the parent's end and the field
            // ends at the cancel button with no margin, so the button slides into view.
            constraintSet.clear(R.id.contacts_cancel_btn, ConstraintSet.START)
            constraintSet.connect(
                R.id.contacts_cancel_btn,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.contacts_search_edit,
                ConstraintSet.END,
                R.id.contacts_cancel_btn,
                ConstraintSet.START
            )
            constraintSet.setMargin(R.id.contacts_search_edit, ConstraintSet.END, 0)
        } else {
            binding.contactsSearchEdit.apply {
                setFocusableInTouchMode(false)
                setFocusable(false)
                setLongClickable(false)
                setText("")
                QMUIKeyboardHelper.hideKeyboard(this)
            }
            // Leaving search with an empty list re-attaches the status view, which dataChanged
            // does not attach while the field is focusable.
            if (!statusView.isAttachedToWindow && !binding.contactsSearchEdit.isFocusableInTouchMode && adapter.data.isNullOrEmpty()) {
                binding.contactsContainer.addView(statusView)
            }
            // Outside search, the cancel button's start is pinned to the parent's end, which
            // pushes it past the right edge, and the field stretches to the parent with a 15dp end
            // margin.
            constraintSet.clear(R.id.contacts_cancel_btn, ConstraintSet.END)
            constraintSet.connect(
                R.id.contacts_cancel_btn,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.contacts_search_edit,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
            constraintSet.setMargin(R.id.contacts_search_edit, ConstraintSet.END, dp(15))
        }
        // Nothing changes on screen until the edited set is applied.
        constraintSet.applyTo(binding.blockContactContainer)
    }

    companion object {
        private const val KEY_BLOCK_CONTACTS_TYPE = "block_contacts_type"

        /**
         * Stores the enum ordinal, which smartArgument converts back with toBlockContactsType.
         */
        fun newInstance(type: BlockContactsType) = BlockContactsScene().apply {
            arguments = bundleOf(KEY_BLOCK_CONTACTS_TYPE to type.ordinal)
        }
    }
}
