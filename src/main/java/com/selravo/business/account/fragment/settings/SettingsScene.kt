/*
 * Shows the account settings screen. It binds SettingsViewModel and a ProxyEvent switch listener
 * into the layout. Clicks that the view model reports are routed to other scenes, to dialogs or to
 * view model calls. The membership section follows AccountStore.membership: refreshVipUI runs once
 * in initView and again on each UpgradeVipEvent, so an upgrade shows without reopening the screen.
 * A logout signal from the view model clears AccountStore and sends the user to login.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.api.event.UpgradeVipEvent
import com.selravo.business.account.fragment.DeleteScene
import com.selravo.business.account.fragment.blockcontacts.BlockContactsTabScene
import com.selravo.business.account.viewmodel.SettingsViewModel
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.dp
import com.selravo.common.ext.gone
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.ext.visible
import com.selravo.common.getColorEx
import com.selravo.common.view.CupertinoSwitch
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountSettingsFragmentBinding
import com.selravo.utils.feedback
import com.selravo.utils.openPlayStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.view.ViewGroup

class SettingsScene : BaseScene<BusiAccountSettingsFragmentBinding>(R.layout.busi_account_settings_fragment) {

    /**
     * Koin-provided view model; the same property is handed to data binding and observed in
     * dataObserver, so bound clicks come back through its LiveData.
     */
    private val viewModel by viewModel<SettingsViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        // Registers the view model and a new ProxyEvent as binding variables so the layout can
        // hand the listener to its switches.
        return DataBindingConfig(BR.viewModel, viewModel).addParam(BR.proxyEvent, ProxyEvent())
    }

    /**
     * Inner class so it can reach viewModel and use this@SettingsScene as the scene that pushes
     * the paywall.
     */
    inner class ProxyEvent : CupertinoSwitch.OnSwitchStateChangeListener {

        override fun onSwitchStateChange(view: CupertinoSwitch, isOn: Boolean, isTouch: Boolean) {
            // Only user touches are handled; changes with isTouch false are ignored, so switch
            // changes made from code are not sent to the view model again.
            if (!isTouch) return
            val tag = view.tag.toString()
            // Turning on one of the two gated tags without VIP opens the paywall for the matching
            // privilege and calls failToReset with false instead of saving. For example,
            // show_distance on a non-VIP account pushes VIP_HIDE_MY_DISTANCE. Every other case,
            // including switching a gated tag off, goes to changeSetting.
            if (isOn && !AccountStore.isVIP && (tag == "hide_except_like" || tag == "show_distance")) {
                val pid = if (tag == "hide_except_like") VIPPrivileges.VIP_INCOGNITO_MODE else VIPPrivileges.VIP_HIDE_MY_DISTANCE
                PayVipScene.pushVipPage(this@SettingsScene, pid)
                viewModel.failToReset(tag, !isOn)
            } else viewModel.changeSetting(tag, isOn)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage { pop() }
            title(R.string.user_settings)
            listerScrollView(binding.rootView)
        }

        // Sets the membership layout before the first draw; dataObserver repeats this on upgrade.
        refreshVipUI()

        // Only when the stored verifyMethod is 0 does the screen start scrolled to the end.
        if (AccountStore.setting.verifyMethod == 0) {
            // scroll to the bottom once the layout is done
            binding.rootView.post {
                binding.rootView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }


    override fun dataObserver() {
        super.dataObserver()
        // Observers are tied to this scene's lifecycle. On upgrade the membership section is
        // rebuilt and a dialog is shown that cannot be cancelled and must be closed with OK.
        LiveEventBus.get(UpgradeVipEvent::class.java).observe(this) {
            refreshVipUI()
            MessageDialog.show(R.string.congratulations, R.string.you_have_upgrade_successfully).setCancelable(false).setOkButton(R.string.button_ok)
        }

        // The view model only signals. Clearing the stored account and routing to login happen
        // here, in that order.
        viewModel.logout.observe(this) {
            AccountStore.logout()
            SplashActivity.toLogin(requireActivity())
        }

        viewModel.viewClicked.observe(this) {
            // Dispatches on the clicked view's id; ids not listed are ignored.
            when (it.id) {
                // The VIP and SVIP rows open the paywall with settings-origin privilege ids, not
                // the ones used by the switches.
                R.id.setting_vip_layout -> PayVipScene.pushVipPage(this, VIPPrivileges.VIP_FROM_SETTINGS)
                R.id.setting_svip_layout -> PayVipScene.pushVipPage(this, VIPPrivileges.SVIP_FROM_SETTINGS)
                R.id.setting_edit_name_text -> push(EditNameScene::class)
                R.id.setting_block_list_text -> push(BlockedListScene::class)
                R.id.setting_feedback_text -> requireActivity().feedback()
                R.id.setting_rate_us_text -> requireActivity().openPlayStore()
                R.id.setting_liked_account_text -> push(LinkedScene::class)
                R.id.setting_restore_purchases_text -> viewModel.restore()
                R.id.setting_photo_verification_layout -> push(PhotoVerificationMethodScene::class)
                R.id.setting_distance_text -> push(DistanceConverterScene::class)
                R.id.setting_block_contacts_btn -> push(BlockContactsTabScene::class)
                R.id.setting_about_btn -> push(AboutScene::class)
                R.id.setting_logout_btn -> {
                    // The span runs from the builder's length before the append (0) to its length
                    // after, so exactly the appended logout text is red.
                    val ssb = SpannableStringBuilder()
                    val textColorSpan = ForegroundColorSpan(getColorEx(R.color.qmui_config_color_red))
                    val start = ssb.length
                    ssb.append(getString(R.string.settings_logout2))
                    ssb.setSpan(textColorSpan, start, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Menu order matters: index 0 is the red logout entry and index 1 is cancel.
                    BottomMenu.show(arrayOf<CharSequence>(SpannedString(ssb), getString(R.string.button_cancel))).setTitle(R.string.settings_logout_desc_v2).setOnMenuItemClickListener { dialog, text, index ->
                        if (index == 0)
                            // The outcome arrives through the viewModel.logout observer above.
                            viewModel.logout(false)
                        false
                    }
                }
                // Delete and deactivate share DeleteScene, with createArguments(true) for delete
                // and false for deactivate.
                R.id.setting_delete_account_btn -> push(DeleteScene::class, DeleteScene.createArguments(true))
                R.id.setting_deactivate_account_btn -> push(DeleteScene::class, DeleteScene.createArguments(false))
            }
        }
    }

    /**
     * Picks the layout by membership rank. A rank of 1 hides the VIP row and its divider, shows
     * the SVIP row and the container, and sets the push text's top margin to 12dp. Any rank above
     * 1 hides the whole container and uses 30dp. A rank of 0 or below changes nothing, so the
     * layout stays as inflated.
     */
    private fun refreshVipUI() {
        val rank = AccountStore.membership
        if (rank == 1) {
            binding.settingVipLayout.gone()
            binding.settingVipDivider.gone()
            binding.settingSvipLayout.visible()
            binding.settingVipContainer.visible()
            // The params are read, changed and set back, because assigning layoutParams makes the
            // view request a new layout.
            val params = binding.settingPushText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dp(12)
            binding.settingPushText.layoutParams = params
        } else if (rank > 1) {
            binding.settingVipContainer.gone()
            val params = binding.settingPushText.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = dp(30)
            binding.settingPushText.layoutParams = params
        }
    }

}
