/*
 * Shows a banner of VIP or SVIP privileges and a row of subscription plan cards, then starts a
 * purchase for the chosen plan. initView picks one product id from the page flag and the account
 * age, and queries its details. The success callback turns each base-plan offer of 1, 3 or 6
 * months into a card through addSubItem. The cards are laid out only when all three exist, with 6
 * months preselected. Card taps go through selectPremiumIndex, and the subscribe button passes
 * productDetails and selectedOfferDetails, both set by that callback, to the view model's
 * launchBilling.
 */
package com.selravo.business.pay.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.quavimex.android.core.billing.BillingPeriodType
import com.quavimex.android.core.billing.GPBillingClient
import com.quavimex.android.core.billing.billingPeriodType
import com.quavimex.android.core.billing.maxPricingPhase
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.activities.WebActivity
import com.selravo.business.pay.adapter.VipPrivilegesDetailsAdapter
import com.selravo.business.pay.model.VipPageModelFactory
import com.selravo.business.pay.viewmodel.PayVipViewModel
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.parentSceneViewModel
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringExWithNumber
import com.selravo.common.setColorAlpha
import com.selravo.common.ext.TouchableSpan
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.fadeIn
import com.selravo.common.ext.gone
import com.selravo.common.ext.invisible
import com.selravo.common.ext.visible
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiPayVipDetailsFragmentBinding
import com.selravo.databinding.BusiPayVipSubItemBinding
import com.selravo.utils.singleMonthPrice
import kotlinx.coroutines.launch

class PayVipDetailsScene : BaseScene<BusiPayVipDetailsFragmentBinding>(
    R.layout.busi_pay_vip_details_fragment
) {
    private val viewModel by parentSceneViewModel<PayVipViewModel>()

    /**
     * Keys and defaults must match the bundle written by newInstance: a missing flag means an SVIP
     * page, and a missing source means an empty name.
     */
    private val svipPage by smartArgument("SVIP_PAGE", true)
    private val fromPage by smartArgument("VIP_FROM","")



    /**
     * Holds one card per billing period, because each new binding is stored under its type. The
     * container receives these cards only when the map holds all three periods.
     */
    private val skuWithViewBinding = HashMap<BillingPeriodType, BusiPayVipSubItemBinding>()
    /**
     * Keeps every offer passed to addSubItem, in arrival order, and selectPremiumIndex looks up
     * the chosen offer here.
     */
    private val subscriptionsItems = ArrayList<SubscriptionOfferDetails>()

    private var productDetails: ProductDetails? = null

    /**
     * Stays null until the first selection, so the first call with P6M always applies its styling.
     */
    private var selectItemType : BillingPeriodType? = null

    /**
     * Stays null until a plan is selected, and the subscribe button does nothing while it is null.
     */
    private var selectedOfferDetails: SubscriptionOfferDetails?  = null

    /**
     * Is replaced by gold in initView for SVIP pages, before any card is built, so addSubItem
     * tints with the final color.
     */
    private var vipColor: Int = getColorEx(R.color.main)

    companion object {
        fun newInstance(svip:Boolean, fromPage: String): PayVipDetailsScene = PayVipDetailsScene().apply {
            arguments = bundleOf("SVIP_PAGE" to svip,"VIP_FROM" to fromPage)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Must run before the product query, because addSubItem reads vipColor when it styles each
        // card.
        if (svipPage) {
            vipColor = getColorEx(R.color.gold)
            binding.vipSubBtn.setBackgroundColor(vipColor)
        }

        val adapter = VipPrivilegesDetailsAdapter()
        binding.vipBanner.run {
            setIndicatorHeight(dp(4))
                .setIndicatorSliderWidth(dp(7), dp(14))
                .setIndicatorSliderGap(dp(4))
                .setLifecycleRegistry(lifecycle)
            if (svipPage){
                setIndicatorSliderColor(vipColor.setColorAlpha(0.4f), vipColor)
            }
            setAdapter(adapter)
        }

        // Ignores taps until the query has produced details and a plan is selected, which happens
        // only when all three cards exist.
        binding.vipSubBtn.onClick {
            if(productDetails != null && selectedOfferDetails != null ){
                viewModel.launchBilling(requireActivity(),productDetails!!,selectedOfferDetails!!)
            }
        }


        binding.vipTipsText.setMovementMethodDefault()
        // The single TouchableSpan opens the terms page in a WebActivity, and
        // setMovementMethodDefault is needed for the span to receive taps.
        binding.vipTipsText.text = getString(R.string.pay_vip_tips).applySpanV2 { _, _ ->
            arrayOf(
                TouchableSpan(getColorEx(R.color.blue)) {
                    WebActivity.openWeb(requireActivity(),  getString(R.string.terms_of_use),"https://www.app-site.example/terms-of-use.html?app_type=6&is_text_page=1")
                }
            )
        }

        val list = VipPageModelFactory.createVipModels(svipPage)

        binding.vipBanner.create(list)

        // Runs after the banner has been created from the list. If no privilege name matches
        // fromPage, indexOfFirst returns -1 and maxOf turns it into the first page.
        binding.vipBanner.post {
            val index = list.indexOfFirst { it.privilegeName == fromPage }
            val position = maxOf(0, index)
            binding.vipBanner.setCurrentItem(position, false)
        }


        lifecycleScope.launch {
            // An age of exactly 30 counts as not over 30, so it gets the "2" product id.
            val isOver30 = AccountStore.age > 30
            val productId = if (svipPage) {
                if (isOver30) {
                    "android.svip1"
                } else {
                    "android.svip2"
                }
            } else {
                if (isOver30) {
                    "android.vip1"
                } else {
                    "android.vip2"
                }
            }

            GPBillingClient.instance.querySubscriptionProductDetails(setOf(productId))
                .onSuccess {
                    // Only the first product returned is used, and a null or empty result leaves
                    // the screen unchanged.
                    productDetails = it?.firstOrNull()
                    if (productDetails == null) return@onSuccess
                    // Clearing first keeps a repeated callback from duplicating cards or offers.
                    skuWithViewBinding.clear()
                    subscriptionsItems.clear()
                    binding.vipSkusContainer.removeAllViews()
                    val subscriptionOfferDetails = productDetails!!.subscriptionOfferDetails
                    if (!subscriptionOfferDetails.isNullOrEmpty()) {
                        // The reference price is the lowest full price among all offers, including
                        // those with an offerId. For example, with 10,000,000, 24,000,000 and
                        // 42,000,000 micros, min is 10,000,000.
                        val min = subscriptionOfferDetails.minOf { it.maxPricingPhase.priceAmountMicros }
                        subscriptionOfferDetails.forEach {
                            val type = it.billingPeriodType
                            when (type) {
                                BillingPeriodType.P1M -> {
                                    // Only offers without an offerId (base plans) become cards, so
                                    // promotional offers for the same period are skipped.
                                    if (it.offerId.isNullOrBlank()) {
                                        addSubItem(it, min, 1)
                                    }
                                }
                                BillingPeriodType.P3M -> {
                                    if (it.offerId.isNullOrBlank()) {
                                        addSubItem(it, min, 3)
                                    }
                                }

                                BillingPeriodType.P6M -> {
                                    if (it.offerId.isNullOrBlank()) {
                                        addSubItem(it, min, 6)
                                    }
                                }
                                else -> {}
                            }
                        }

                        // Shown in the order 3, 6, 1 months, with 6 months preselected
                        if (skuWithViewBinding.size == 3) {
                            // One weighted params object is shared by all three cards, so they
                            // split the row width equally.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.weight = 1f
                            binding.vipSkusContainer.addView(
                                skuWithViewBinding[BillingPeriodType.P3M]!!.root,
                                params
                            )
                            binding.vipSkusContainer.addView(
                                skuWithViewBinding[BillingPeriodType.P6M]!!.root,
                                params
                            )
                            binding.vipSkusContainer.addView(
                                skuWithViewBinding[BillingPeriodType.P1M]!!.root,
                                params
                            )
                            selectPremiumIndex(BillingPeriodType.P6M)
                        }
                    }

                    // Fades in even when fewer than three cards were built, and the container is
                    // then empty.
                    binding.vipSkusContainer.fadeIn()
                    binding.vipSubBtn.fadeIn()
                    if (svipPage) {
                        binding.vipUpgradingSvipTipsText.fadeIn()
                    }


                }
        }

    }


    /**
     * Records the offer, then inflates and fills a card and stores it under its billing period.
     * Adding the card to the layout is left to the caller. oneMonthPrice is the reference price in
     * micros.
     */
    private fun addSubItem(offer: SubscriptionOfferDetails, oneMonthPrice: Long, monthNumber: Int) {
        subscriptionsItems.add(offer)
        // This local binding shadows the scene's binding for the rest of the method.
        val binding = BusiPayVipSubItemBinding.inflate(layoutInflater)
        if (svipPage) {
            ImageViewCompat.setImageTintList(
                binding.vipSubSelectedImage,
                ColorStateList.valueOf(vipColor)
            )
            binding.vipSubDiscountText.setTextColor(vipColor)

            binding.vipSubRootContainer.setLayoutBackground(getColorEx(R.color.svip_sub_bkg))
            binding.vipSubRootContainer.setStrokeColorTrue(vipColor)

        }

        val type = offer.billingPeriodType

        binding.vipSubTitleText.text = getStringExWithNumber(
            monthNumber,
            R.string.pay_vip_one_month_format,
            R.string.pay_vip_months_format
        )
        binding.vipSubPriceText.setText(offer.maxPricingPhase.formattedPrice)
        binding.vipSubMoPriceText.text = offer.singleMonthPrice(true) + "/" + getString(R.string.pay_vip_mo)

        // invisible rather than gone keeps the 1-month card the same height as the others.
        if (monthNumber == 1) {
            binding.vipSubDiscountText.invisible()
        } else {
            binding.vipSubDiscountText.visible()
        }

        // Percentage saved compared with paying the cheapest price every month
        val discount = ((oneMonthPrice.toFloat() * monthNumber - offer.maxPricingPhase.priceAmountMicros) / (oneMonthPrice.toFloat() * monthNumber) * 100).toInt()

        binding.vipSubDiscountText.text =
            getString(R.string.pay_vip_save_format, discount)

        binding.vipSubRootContainer.onClick {
            // Captures this card's period, so a tap selects the card's own type.
            selectPremiumIndex(type)
        }

        skuWithViewBinding[type] = binding
    }

    /**
     * Marks exactly one card as selected (container state plus check image) and sets the offer
     * that purchase will use.
     */
    private fun selectPremiumIndex(type: BillingPeriodType){
        // Tapping the card that is already selected returns without changes.
        if(selectItemType!=type){
            selectItemType = type
            // Takes the first stored offer with this period, and the result is null if no card was
            // built for it.
            selectedOfferDetails = subscriptionsItems.firstOrNull { it.billingPeriodType == type }
            skuWithViewBinding.entries.forEach {
                if(it.key == type){
                    it.value.vipSubRootContainer.isSelected = true
                    it.value.vipSubSelectedImage.visible()
                }else {
                    it.value.vipSubRootContainer.isSelected = false
                    it.value.vipSubSelectedImage.gone()
                }
            }
        }
    }

}
