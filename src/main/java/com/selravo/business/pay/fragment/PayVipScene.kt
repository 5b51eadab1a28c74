/*
 * Shows a subscription purchase screen that waits for store product details before building a
 * pager of detail scenes with a two-tab header that switches between them. initView hides the
 * pager and header and shows a loading state, then refreshProductDetails queries the products. On
 * a non-empty result it reveals the pager and header and calls initVipPage. On failure it shows a
 * network error whose retry runs the query again. A purchase success reported by the view model is
 * tracked and confirmed with a dialog that closes the screen.
 */
package com.selravo.business.pay.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.bytedance.scene.ui.GroupSceneUIUtility
import com.quavimex.android.core.billing.GPBillingClient
import com.quavimex.android.core.billing.hasOfferId
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.BillingConstant
import com.selravo.R
import com.selravo.activities.MainActivity
import com.selravo.analytics.AnalyticsManager
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.business.pay.viewmodel.PayVipViewModel
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.base.scene.setSlideTopAnimation
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.rightImage
import com.selravo.common.ext.visible
import com.selravo.core.account.AccountStore
import com.selravo.core.cache.LoginCache
import com.selravo.databinding.BusiPayVipFragmentBinding
import com.selravo.databinding.BusiPayVipHeaderTabBinding
import com.selravo.res.isFemale
import com.selravo.utils.showNetError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayVipScene : BaseScene<BusiPayVipFragmentBinding>(R.layout.busi_pay_vip_fragment) {

    companion object {
        const val KEY_VIP_FROM = "VIP_FROM"
        const val KEY_SVIP_PAGE = "SVIP_PAGE"

        /**
         * Passes the enum name under KEY_VIP_FROM; initView later matches it against VIPPrivileges
         * names to recover the privilege that opened the screen.
         */
        fun pushVipPage(activity: MainActivity, privileges: VIPPrivileges) = with(activity) {
            requireNavigationScene().push(PayVipScene::class.java, createArguments(privileges.name),
                PushOptions.Builder().apply {
                    setSlideTopAnimation(activity)
                }.build())
        }

        /**
         * Same push as the activity overload, but the slide animation takes the scene's hosting
         * activity.
         */
        fun pushVipPage(scene: Scene, privileges: VIPPrivileges) = with(scene) {
            requireNavigationScene().push(PayVipScene::class.java, createArguments(privileges.name),
                PushOptions.Builder().apply {
                    setSlideTopAnimation(requireActivity())
                }.build())
        }

        private fun createArguments(from: String): Bundle = bundleOf(KEY_VIP_FROM to from)
    }

    private val viewModel by viewModel<PayVipViewModel>()
    private val headerTabLayout by lazy {
        VipTabHeaderLayout()
    }
    /**
     * Defaults to an empty string, so opening without the argument matches no enum name and leaves
     * vipPrivilege null.
     */
    private val fromPage by smartArgument(KEY_VIP_FROM, "")
    /**
     * Drives the initially selected tab and the analytics event; null selects tab 0 and skips
     * tracking.
     */
    private var vipPrivilege: VIPPrivileges? = null

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        vipPrivilege = VIPPrivileges.values().firstOrNull {
            it.name == fromPage
        }
        customTopBar {
            leftImage {
                pop()
            }
            setCenterView(headerTabLayout.root)
            rightImage(R.drawable.topbar_vip_features) {
                push(VipPrivilegesScene::class)
            }
        }
        // There are at most two pages, so a limit of 2 keeps both attached while switching.
        binding.vipDetailsVp.offscreenPageLimit = 2
        // Swiping is disabled so that pages change only through the header taps, which keeps the
        // tab styling in step with the shown page.
        binding.vipDetailsVp.setSwipeable(false)

        // Pager and header stay hidden until products load; selectTab returns early while the
        // pager is gone.
        binding.vipDetailsVp.gone()
        headerTabLayout.setVisible(false)

        binding.vipEmptyLayout.showLoading()
        refreshProductDetails()
    }

    private fun refreshProductDetails(){
        lifecycleScope.launch {
            // Waits 300 ms before each query, including retries started from the error view.
            delay(300)
            val result = GPBillingClient.instance.querySubscriptionProductDetails(BillingConstant.getCurrentProductIds())
            if (result.isSuccess) {
                val productDetailList = result.data
                // A null or empty list counts as a failure and shows the same retry view as a
                // failed query.
                if (!productDetailList.isNullOrEmpty()) {
                    headerTabLayout.setVisible(true)
                    // The pager becomes visible before initVipPage runs, so the selectTab call
                    // made there passes its visibility guard.
                    binding.vipDetailsVp.visible()
                    binding.vipEmptyLayout.gone()
                    val productDetail = productDetailList.firstOrNull {
                        !it.hasOfferId
                    }
                    // The save pages are used only when every product carries an offer and the cached flag is set
                    val isSinglePage = productDetail == null && LoginCache.vipSave
                    // The flag chooses save scenes over regular ones; how many pages appear
                    // depends only on AccountStore.isVIP.
                    initVipPage(isSinglePage)
                }else{
                    binding.vipEmptyLayout.showNetError {
                        refreshProductDetails()
                    }
                }
            } else {
                // Shows the query error as a toast, then offers a retry.
                showShortToast(R.drawable.pop_icon_error, result.error)
                binding.vipEmptyLayout.showNetError {
                    refreshProductDetails()
                }
            }
        }
    }

    private fun initVipPage(vipSave: Boolean){
        // Stores a timestamp only the first time save pages are shown; later visits keep the
        // earlier value because it is no longer 0.
        if(vipSave && LoginCache.lastVipSavePageTime == 0L){
            LoginCache.lastVipSavePageTime = System.currentTimeMillis()
        }
        // A VIP account gets one page created with true; other accounts get two pages, true first
        // and false second, matching tab positions 0 and 1.
        val pageList = if(vipSave) {
            if (AccountStore.isVIP) {
                listOf(PayVipSaveDetailsScene.newInstance(true, fromPage))
            } else {
                listOf(PayVipSaveDetailsScene.newInstance(true, fromPage), PayVipSaveDetailsScene.newInstance(false, fromPage))
            }
        }else{
            if (AccountStore.isVIP) {
                listOf(PayVipDetailsScene.newInstance(true, fromPage))
            } else {
                listOf(PayVipDetailsScene.newInstance(true, fromPage), PayVipDetailsScene.newInstance(false, fromPage))
            }
        }

        GroupSceneUIUtility.setupWithViewPager(binding.vipDetailsVp, this, pageList)
        // For a VIP account the second tab is removed to match the single page. Otherwise an svip
        // privilege selects 0 and a non-svip one selects 1, and a missing privilege selects 0; for
        // example, a push with a privilege whose svip is false opens on position 1.
        if(AccountStore.isVIP){
            headerTabLayout.hideVip()
        }else {
            headerTabLayout.selectTab(vipPrivilege?.run {
                if (!svip) 1 else 0
            } ?: 0)
        }
    }

    override fun dataObserver() {
        // Tracks the completion event only when a privilege was resolved from the arguments, using
        // its typeName.
        viewModel.payVipSuccess.observe(this) {
            vipPrivilege?.apply {
                AnalyticsManager.trackEvent("UpgradeVIPDidComplete", null, typeName)
            }

            // The dialog cannot be cancelled, so the user must press OK, whose handler pops this
            // scene.
            MessageDialog.show(R.string.congratulations, R.string.you_have_upgrade_successfully)
                .setCancelable(false)
                .setOkButton(R.string.button_ok) { _, _ ->
                    pop()
                    false
                }
        }
    }

    /**
     * Builds the header view placed in the top bar; it is an inner class so it can reach the
     * scene's binding, inflater and strings.
     */
    inner class VipTabHeaderLayout{
        /**
         * Unselected text uses gray_3 and selected text uses main; the svip list below uses gold
         * for the selected state, so toggling isSelected recolors the text.
         */
        private val vipColorStateList = ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)), intArrayOf(getColorEx(R.color.gray_3), getColorEx(R.color.main)))

        private val svipColorStateList = ColorStateList(arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)), intArrayOf(getColorEx(R.color.gray_3), getColorEx(R.color.gold)))

        private val headerTab = BusiPayVipHeaderTabBinding.inflate(layoutInflater).apply {
            vipTitleText.setTextColor(vipColorStateList)
            vipPrivilegesCountText.setTextColor(vipColorStateList)
            svipTitleText.setTextColor(svipColorStateList)
            svipPrivilegesCountText.setTextColor(svipColorStateList)
            svipTab.onClick {
                selectTab(0)
            }
            vipTab.onClick {
                selectTab(1)
            }
            // Shows 12 privileges for female accounts and 13 otherwise, with the VIP tab showing
            // three fewer; for example, 13 gives 10.
            val privilegeCount = if(AccountStore.gender.isFemale) 12 else 13
            svipPrivilegesCountText.text = getString(R.string.pay_vip_privileges_format, privilegeCount)
            vipPrivilegesCountText.text = getString(R.string.pay_vip_privileges_format, privilegeCount - 3)
        }

        val root: View get() = headerTab.root

        fun setVisible(visible: Boolean) {
            if (visible){
                headerTab.root.visible()
            }else{
                headerTab.root.gone()
            }
        }

        /**
         * Position 0 styles the svip tab and 1 the vip tab. The selected tab gets 18/15 sp text
         * and the other 16/14 sp, and the pager then jumps to the same index without animation.
         */
        fun selectTab(position: Int) {
            if(binding.vipDetailsVp.isGone){
                return
            }
            if (position == 0) {
                headerTab.svipTitleText.textSize = 18F
                headerTab.svipPrivilegesCountText.textSize = 15F
                headerTab.svipTitleText.isSelected = true
                headerTab.svipPrivilegesCountText.isSelected = true
                headerTab.vipTitleText.textSize = 16F
                headerTab.vipPrivilegesCountText.textSize = 14F
                headerTab.vipTitleText.isSelected = false
                headerTab.vipPrivilegesCountText.isSelected = false
            } else {
                headerTab.vipTitleText.textSize = 18F
                headerTab.vipPrivilegesCountText.textSize = 15F
                headerTab.vipTitleText.isSelected = true
                headerTab.vipPrivilegesCountText.isSelected = true
                headerTab.svipTitleText.textSize = 16F
                headerTab.svipPrivilegesCountText.textSize = 14F
                headerTab.svipTitleText.isSelected = false
                headerTab.svipPrivilegesCountText.isSelected = false
            }
            binding.vipDetailsVp.setCurrentItem(position, false)
        }

        /**
         * Used for VIP accounts with a single page: it removes the vip tab and forces position 0.
         */
        fun hideVip(){
            headerTab.vipTab.gone()
            selectTab(0)
        }
    }
}
