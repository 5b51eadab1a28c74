/*
 * Shows the VIP or SVIP subscription offer page and starts a purchase for the plan the user picks.
 * initView styles the page and fills the privilege banner, then asynchronously queries one
 * subscription product and passes each qualifying offer to addSubItem, which builds a plan card,
 * records it in two shared collections and returns its discount percent. Only when one-, three-
 * and six-month cards all exist are they attached, the six-month plan selected and the title
 * filled with the largest discount. selectSub reads both collections, so it must run after
 * addSubItem, and it sets the offer that the subscribe button later sends to the view model.
 */
package com.selravo.business.pay.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.bytedance.scene.Scene
import com.quavimex.android.core.billing.BillingPeriodType
import com.quavimex.android.core.billing.GPBillingClient
import com.quavimex.android.core.billing.billingPeriodType
import com.quavimex.android.core.billing.maxPricingPhase
import com.quavimex.android.core.billing.minPricingPhase
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.span.QMUITextSizeSpan
import com.selravo.R
import com.selravo.business.pay.adapter.VipPrivilegesDetailsAdapter
import com.selravo.business.pay.model.VipPageModelFactory
import com.selravo.business.pay.viewmodel.PayVipViewModel
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.getDefaultScope
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.FORMAT_SEQUENCE
import com.selravo.common.ext.fadeIn
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringExWithNumber
import com.selravo.common.setColorAlpha
import com.selravo.common.sp
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiPayVipSaveDetailsFragmentBinding
import com.selravo.databinding.BusiPayVipSaveSubItemBinding
import com.selravo.res.FontUtil
import com.selravo.utils.singleMonthPrice
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

class PayVipSaveDetailsScene: BaseScene<BusiPayVipSaveDetailsFragmentBinding>(R.layout.busi_pay_vip_save_details_fragment) {

    companion object {
        /**
         * Stores the flags under the same keys that the smartArgument delegates below read back.
         */
        fun newInstance(svip: Boolean, fromPage: String) = PayVipSaveDetailsScene().apply {
            arguments = bundleOf(
                "SVIP_PAGE" to svip,
                "VIP_FROM" to fromPage
            )
        }
    }

    // The view model is owned by the parent scene, resolved from this scene's Koin scope
    private val viewModel: PayVipViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        val parentScene: Scene = requireParentScene()
        // Because the view model is created lazily, it is first resolved when the subscribe button
        // is clicked, so a parent scene is needed only at that point.
        getDefaultScope().getViewModel(owner = { ViewModelOwner.from(parentScene) }, clazz = PayVipViewModel::class)
    }

    /**
     * With no arguments the page defaults to SVIP and to an empty source page.
     */
    private val svipPage: Boolean by smartArgument("SVIP_PAGE", true)
    private val fromPage: String by smartArgument("VIP_FROM", "")

    /**
     * One card binding per billing period. A later offer with the same period replaces the earlier
     * card. Its size is also the check that all three plans are present.
     */
    private val skuWithViewBinding = HashMap<BillingPeriodType, BusiPayVipSaveSubItemBinding>()
    /**
     * Offers that got a card, in query order. selectSub takes the first entry whose period
     * matches.
     */
    private val subscriptionsItems = mutableListOf<ProductDetails.SubscriptionOfferDetails>()

    /**
     * Remembers the current selection so that tapping an already selected card does nothing.
     */
    private var selectItemType : BillingPeriodType ?= null
    private var productDetails : ProductDetails ?= null
    /**
     * Stays null until selectSub runs, so the subscribe button does nothing before the cards are
     * shown.
     */
    private var selectedOfferDetails : ProductDetails.SubscriptionOfferDetails ?= null

    /**
     * Read when the cards are built, so the SVIP gold set in initView must be assigned before any
     * card exists.
     */
    private var vipColor : Int = getColorEx(R.color.main)

    override fun initView(savedInstanceState: Bundle?) {

        if (svipPage) {
            vipColor = getColorEx(R.color.gold)
            binding.vipSaveTitleText.setTextColor(vipColor)
            binding.vipSaveDescText.setTextColor(vipColor)
            binding.vipSubBtn.setBackgroundColor(vipColor)
        }

        val adapter = VipPrivilegesDetailsAdapter(R.layout.busi_pay_vip_save_details_item)
        // Copying the properties into locals lets the null check smart-cast them before they are
        // passed on.
        binding.vipSubBtn.onClick {
            val details = productDetails
            val offerDetails = selectedOfferDetails
            if (details != null && offerDetails != null) {
                viewModel.launchBilling(requireActivity(), details, offerDetails)
            }
        }

        val vipModels = VipPageModelFactory.createVipModels(svipPage)
        binding.vipBanner.apply {
            setIndicatorHeight(dp(4))
            setIndicatorSliderWidth(dp(7), dp(14))
            setIndicatorSliderGap(dp(4))
            setLifecycleRegistry(lifecycle)
            if (svipPage) {
                setIndicatorSliderColor(vipColor.setColorAlpha(0.4F), vipColor)
            }
            setAdapter(adapter)
        }.create(vipModels)
        // indexOfFirst returns -1 when no privilege matches fromPage (for example the default
        // empty string), and max turns that into the first page.
        binding.vipBanner.setCurrentItem(max(0, vipModels.indexOfFirst { it.privilegeName == fromPage }), false)

        lifecycleScope.launch {

            // Ages above 30 select the product ending in 1 and ages of 30 or less the one ending
            // in 2. For example, an SVIP page with age 31 queries android.svip1.
            val afterDays = AccountStore.age
            val productId = if (svipPage) {
                if (afterDays > 30) {
                    "android.svip1"
                } else {
                    "android.svip2"
                }
            } else {
                if (afterDays > 30) {
                    "android.vip1"
                } else {
                    "android.vip2"
                }
            }
            // On a failed query nothing below runs, so the cards and the button are never faded
            // in.
            val queryResult = GPBillingClient.instance.querySubscriptionProductDetails(setOf(productId))
            if (queryResult.isSuccess) {

                // Only the first returned product is used. If the list is empty this is null and
                // the run block is skipped.
                productDetails = queryResult.data?.firstOrNull()
                productDetails?.run {

                    skuWithViewBinding.clear()
                    subscriptionsItems.clear()
                    binding.vipSkusContainer.removeAllViews()

                    val offers = this.subscriptionOfferDetails
                    // Leaves the cards container empty when the product has no offers.
                    if (offers.isNullOrEmpty()) return@run

                    // Largest discount among the accepted offers. It is the only argument inserted
                    // into the title.
                    var maxDiscountRate = 0
                    offers.forEach {
                        when(it.billingPeriodType) {
                            BillingPeriodType.P1M -> {
                                // Entries whose offerId is null or blank, such as base plans, get
                                // no card.
                                if (!it.offerId.isNullOrBlank()) {
                                    maxDiscountRate = max(maxDiscountRate, addSubItem(it, 1))
                                }
                            }
                            BillingPeriodType.P3M -> {
                                if (!it.offerId.isNullOrBlank()) {
                                    maxDiscountRate = max(maxDiscountRate, addSubItem(it, 3))
                                }
                            }
                            BillingPeriodType.P6M -> {
                                if (!it.offerId.isNullOrBlank()) {
                                    maxDiscountRate = max(maxDiscountRate, addSubItem(it, 6))
                                }
                            }
                            else -> {}
                        }
                    }

                    // If any of the three periods is missing, no card is attached and nothing is
                    // selected, so the button stays hidden and has no offer to buy.
                    if (skuWithViewBinding.size == 3) {

                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A weight of 1 on every card
                        // splits the container's main axis equally between them.
                        val params = LinearLayout.LayoutParams(-1,-2)
                        params.weight = 1F

                        // The cards are shown in the order three, six and one month, whatever
                        // order the offers arrived in.
                        binding.vipSkusContainer.addView(skuWithViewBinding[BillingPeriodType.P3M]!!.root, params)
                        binding.vipSkusContainer.addView(skuWithViewBinding[BillingPeriodType.P6M]!!.root, params)
                        binding.vipSkusContainer.addView(skuWithViewBinding[BillingPeriodType.P1M]!!.root, params)

                        // Preselects the six-month plan, which also fills the tips text with its
                        // full price.
                        selectSub(BillingPeriodType.P6M)

                        // Fill in the format placeholders, giving each inserted value a large bold span
                        val formatArgs = arrayOf<Any?>(maxDiscountRate)
                        val locale = Locale.getDefault()
                        val title = SpannableStringBuilder(getString(R.string.pay_vip_save_title_format))
                        // Starts at -1 so that the first plain specifier increments it to argument
                        // 0. A "<" index reuses the previous argument.
                        var argIndex = -1
                        var position = 0
                        // Each match is replaced in place, and the next search starts after the
                        // inserted text, so that text is never scanned again.
                        while (position < title.length) {
                            val matcher = FORMAT_SEQUENCE.matcher(title)
                            if (!matcher.find(position)) break
                            val start = matcher.start()
                            val end = matcher.end()
                            // Group 1 holds an explicit index such as "1$", a "<" or an empty
                            // string. When it is missing the loop stops.
                            val index = matcher.group(1) ?: break
                            val flags = matcher.group(2)
                            val conversion = matcher.group(3)
                            // Percent and newline specifiers produce literal text and use no
                            // argument.
                            val replacement: CharSequence = when (conversion) {
                                "%" -> "%"
                                "n" -> "\n"
                                else -> {
                                    // For "2$" the substring is "2", which gives argument position
                                    // 1.
                                    val argPosition = when (index) {
                                        "" -> ++argIndex
                                        "<" -> argIndex
                                        else -> index.substring(0, index.length - 1).toInt() - 1
                                    }
                                    val arg = formatArgs[argPosition]
                                    // A Spanned argument for %s is inserted as it is, so its spans
                                    // survive.
                                    if (conversion == "s" && arg is Spanned) {
                                        arg
                                    } else {
                                        // For example, empty flags with conversion d and an
                                        // argument of 40 give "40".
                                        String.format(locale, "%$flags$conversion", arg)
                                    }
                                }
                            }
                            title.replace(start, end, replacement)
                            // The 66sp bold size span covers every replacement, including literal
                            // "%" and newline results.
                            title.setSpan(
                                QMUITextSizeSpan(sp(66), 0, FontUtil.bold),
                                start,
                                start + replacement.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            position = start + replacement.length
                        }
                        binding.vipSaveTitleText.text = title

                        binding.vipSkusContainer.fadeIn()
                        binding.vipSubBtn.fadeIn()
                    }
                }
            }
        }
    }

    /**
     * Builds one plan card, registers it in both collections and returns that offer's discount as
     * a whole percent.
     */
    private fun addSubItem(offerDetails: ProductDetails.SubscriptionOfferDetails, monthNumber: Int): Int {

        subscriptionsItems.add(offerDetails)

        val periodType = offerDetails.billingPeriodType
        val binding = BusiPayVipSaveSubItemBinding.inflate(layoutInflater).apply {

            if (svipPage) {
                vipSubRootContainer.setLayoutBackgroundTrue(getColorEx(R.color.svip_sub_bkg))
                vipSubRootContainer.setStrokeColorTrue(vipColor)
            }

            // Chooses the singular or plural month string from monthNumber.
            vipMonthInfoText.text = getStringExWithNumber(monthNumber, R.string.pay_vip_one_month_format, R.string.pay_vip_months_format)

            // The one-month card shows the full phase prices. Longer plans show struck-through and
            // current per-month prices, computed by singleMonthPrice with true and false.
            if (monthNumber == 1) {

                vipOriSubInfoText.text = buildSpannedString {
                    inSpans(StrikethroughSpan()) {
                        append(offerDetails.maxPricingPhase.formattedPrice)
                    }
                }
                vipSubInfoText.text = offerDetails.minPricingPhase.formattedPrice
            } else {

                vipOriSubInfoText.text = buildSpannedString {
                    inSpans(StrikethroughSpan()) {
                        append(offerDetails.singleMonthPrice(true) + "/" + getString(R.string.pay_vip_mo))
                    }
                }
                vipSubInfoText.text = offerDetails.singleMonthPrice(false) + "/" + getString(R.string.pay_vip_mo)
            }

            vipSubRootContainer.onClick {
                // Captures this card's period, so the tap selects that plan.
                selectSub(periodType)
            }

            skuWithViewBinding[periodType] = this
        }

        val minPrice = offerDetails.minPricingPhase.priceAmountMicros.toFloat()
        val maxPrice = offerDetails.maxPricingPhase.priceAmountMicros.toFloat()
        // With max 10,000,000 and min 6,000,000 micros this gives 40, and toInt truncates
        // fractions. A zero max price gives NaN, which toInt turns into 0.
        return ((maxPrice - minPrice) / maxPrice * 100).toInt()
    }

    private fun selectSub(billingPeriodType: BillingPeriodType) {

        if (selectItemType == billingPeriodType) return
        selectItemType = billingPeriodType

        // Recomputed on every selection change. The subscribe button reads this value.
        selectedOfferDetails = subscriptionsItems.firstOrNull { it.billingPeriodType == billingPeriodType }
        skuWithViewBinding.forEach {
            val subViewBinding = it.value
            val selected = it.key == billingPeriodType
            if (selected) {

                // Safe to force-unwrap here because addSubItem adds an offer to the list whenever
                // it adds a card with the same period to the map.
                binding.vipSaveTipsText.text = getString(R.string.pay_vip_save_tips_format, selectedOfferDetails!!.maxPricingPhase.formattedPrice)
                subViewBinding.vipMonthInfoText.setTextColor(vipColor)
                subViewBinding.vipMonthInfoText.typeface = FontUtil.bold
                subViewBinding.vipSubInfoText.setTextColor(vipColor)
                subViewBinding.vipSubInfoText.typeface = FontUtil.bold
                subViewBinding.vipSubRootContainer.isSelected = true
            } else {

                // Cards that are not selected go back to black_1 text in the regular font, so only
                // one card ever looks selected.
                subViewBinding.vipMonthInfoText.setTextColor(getColorEx(R.color.black_1))
                subViewBinding.vipMonthInfoText.typeface = FontUtil.regular
                subViewBinding.vipSubInfoText.setTextColor(getColorEx(R.color.black_1))
                subViewBinding.vipSubInfoText.typeface = FontUtil.regular
                subViewBinding.vipSubRootContainer.isSelected = false
            }
        }
    }
}
