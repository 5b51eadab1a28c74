/*
 * Shows the signed-in user's account page: a scrolling screen whose top bar gains a divider and
 * title as the user scrolls, a VIP guide pager, and buttons that open other scenes. initView wires
 * the scroll listener and the pager adapter. dataObserver then subscribes to a badge LiveData, two
 * event-bus events and the view model's viewClicked stream, and routes each click by view id. The
 * view model is handed to the layout as its viewModel binding variable. A refresh event both
 * reloads the view model and redraws the pager.
 */
package com.selravo.business.main.fragment

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selravo.BR
import com.selravo.BadgeLiveDataManager
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.api.enums.PhotoVerifyStatus
import com.selravo.api.event.RefreshAccountUIEvent
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.business.account.fragment.EditProfileScene
import com.selravo.business.account.fragment.InviteScene
import com.selravo.business.account.fragment.TaskScene
import com.selravo.business.account.fragment.settings.SettingsScene
import com.selravo.business.account.fragment.verification.PhotoVerificationScene
import com.selravo.business.main.adapter.VipGuideAdapter
import com.selravo.business.main.viewmodel.AccountViewModel
import com.selravo.business.match.fragment.PreferencesScene
import com.selravo.business.pay.fragment.BoostDialogScene
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.fragment.VipPrivilegesScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.setColorAlpha
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.pushDialog
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiMainAccountFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.min

class AccountScene : BaseScene<BusiMainAccountFragmentBinding>(R.layout.busi_main_account_fragment) {

    /**
     * Koin resolves AccountViewModel scoped to this scene, so it is the same instance that
     * getDataBindConfig gives the layout.
     */
    private val viewModel by viewModel<AccountViewModel>()

    private val vipGuideAdapter = VipGuideAdapter()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Converted once here rather than on every scroll callback.
        val dividerHeight = 0.5.dp
        // The title starts hidden so it appears only after the user has scrolled.
        binding.tvTitle.alpha = 0f
        // Fade in the top bar divider as the account name scrolls away; show the title once fully scrolled
        binding.accountScrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            val alpha = min(1f, scrollY / binding.accountNameText.bottom.toFloat())
            // Divider opacity is scrollY over the name text's bottom edge, capped at 1. With a
            // bottom of 200px, scrollY 100 gives 0.5, and any scrollY of 200 or more gives full
            // opacity.
            binding.topbarContainer.updateBottomDivider(
                0,
                0,
                dividerHeight,
                getColorEx(R.color.gray_1).setColorAlpha(alpha)
            )
            // The title switches on or off rather than fading, and shows only once the divider has
            // reached full opacity.
            if (alpha == 1f) {
                binding.tvTitle.alpha = 1f
            } else {
                binding.tvTitle.alpha = 0f
            }
        }

        binding.vipVp2.adapter = vipGuideAdapter
        // Users who are already SVIP always go to the privileges page. Others go to the purchase
        // page, where position 0 picks SVIP and every other position picks VIP.
        vipGuideAdapter.setOnItemChildClickListener { _, _, position ->
            if (AccountStore.isSVIP) {
                push(VipPrivilegesScene::class)
            } else {
                PayVipScene.pushVipPage(
                    this@AccountScene,
                    if (position == 0) VIPPrivileges.SVIP_FROM_SETTINGS else VIPPrivileges.VIP_FROM_SETTINGS
                )
            }
        }

    }

    override fun dataObserver() {

        BadgeLiveDataManager.photoVerificationNotSet.observe(this) {
            // Mirrors the badge flag into the view model so the bound layout can reflect it.
            viewModel.photoVerifyMethodNotSet.value = it
        }

        LiveEventBus.get(UpgradeVipEvent::class.java).observe(this) {
            // Rebinds every pager page so they redraw with the current account state.
            vipGuideAdapter.notifyDataSetChanged()
        }

        LiveEventBus.get(RefreshAccountUIEvent::class.java).observe(this) {
            // Reloads the view model's data before the pager is redrawn with it.
            viewModel.refresh()
            vipGuideAdapter.notifyDataSetChanged()
        }

        // Any view id not listed below is ignored.
        viewModel.viewClicked.observe(this) { view ->
            when (view.id) {
                R.id.account_edit_btn -> {
                    push(EditProfileScene::class)
                }
                R.id.account_boost_btn -> {
                    pushDialog(BoostDialogScene::class)
                }
                R.id.account_task_btn -> {
                    push(TaskScene::class)
                }
                R.id.account_settings_btn -> {
                    push(SettingsScene::class)
                }
                R.id.account_verification_btn -> {
                    // The verification screen opens only while the status is not verified, so a
                    // tap from a verified user does nothing.
                    if (AccountStore.photoVerifiedStatus != PhotoVerifyStatus.VerifyStatusVerified.type) {
                        push(PhotoVerificationScene::class)
                    }
                }
                R.id.account_preferences_btn -> {
                    push(PreferencesScene::class)
                }
                R.id.account_avatar_iv -> {
                    // The avatar opens the same edit screen as the edit button.
                    this@AccountScene.push(EditProfileScene::class)
                }
                R.id.account_invite_btn -> {
                    this@AccountScene.push(InviteScene::class)
                }
                R.id.account_faq_btn -> {
                    // Opens the FAQ page in WebActivity under the localized FAQ title.
                    WebActivity.openWeb(
                        requireActivity(),
                        getString(R.string.user_faq_title),
                        "https://app.example/faq.html?app_type=6&is_text_page=1"
                    )
                }
            }
        }
    }

}
