/*
 * Lists one-time billing products for buying boosts, offers a coin exchange and, for non-VIP
 * accounts, links to the VIP page. Products are fetched from GPBillingClient inside the lifecycle
 * scope, sorted by price and shown through PayBoostAdapter. Purchases and the coin exchange are
 * handed to PayBoostViewModel, which the layout also receives through data binding.
 */
package com.selravo.business.pay.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.quavimex.android.core.billing.GPBillingClient
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.BR
import com.selravo.BillingConstant
import com.selravo.R
import com.selravo.business.pay.adapter.PayBoostAdapter
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.business.pay.viewmodel.PayBoostViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.visible
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiPayBoostFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayBoostScene : BaseScene<BusiPayBoostFragmentBinding>(R.layout.busi_pay_boost_fragment) {
    private val viewModel: PayBoostViewModel by viewModel()
    private val adapter = PayBoostAdapter()

    override fun getDataBindConfig(): DataBindingConfig {
        // Exposes the view model to the layout's viewModel variable so binding expressions can
        // read it.
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customTopBar { leftImage { pop() } }

        binding.payBoostListRv.adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val productDetails = adapter.getItem(position)
            viewModel.buySku(requireActivity(), productDetails)
        }

        binding.boostExchangeBtn.onClick {
            viewModel.getBoostByCoins()
        }
        // VIP status is read once here, and the button's visibility is not updated while the
        // screen stays open.
        if (AccountStore.isVIP) {
            binding.boostGetFreeBtn.gone()
        } else {
            binding.boostGetFreeBtn.visible()
            binding.boostGetFreeBtn.onClick {
                PayVipScene.pushVipPage(this, VIPPrivileges.VIP_GET_FREE_BOOSTS)
            }
        }
        lifecycleScope.launch {
            val result =
                GPBillingClient.instance.queryOneTimeProductDetails(BillingConstant.ONE_TIME_PRODUCTS)
            if (result.isSuccess) {
                // Cheapest product first
                adapter.setNewInstance(
                    result.data?.sortedBy { it.oneTimePurchaseOfferDetails!!.priceAmountMicros }
                        ?.toMutableList()
                )
            } else {
                // On failure the list stays as it was and only an error toast with the returned
                // message is shown.
                showShortToast(R.drawable.pop_icon_error, result.error)
            }

        }

    }

}
