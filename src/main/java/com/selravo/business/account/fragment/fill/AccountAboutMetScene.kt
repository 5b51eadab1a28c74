/*
 * Screen for typing the free-text "about me" entry of the account fill flow. initView seeds the
 * view model's inputEditText from currentFillPageInfo.uploadValue, and the observer registered in
 * dataObserver writes every change back into uploadValue. The layout is bound to both the view
 * model and currentFillPageInfo. Becoming visible enables the flow's next button whatever the text
 * holds.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.databinding.BusiAccountFillAboutMeFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 填写关于我的信息页面
 */
@ScreenName("AboutMe")
class AccountAboutMetScene :
    AccountFillBaseScene<BusiAccountFillAboutMeFragmentBinding>(R.layout.busi_account_fill_about_me_fragment) {

    private val viewModel: AccountFillPageViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.model, currentFillPageInfo)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        editText = binding.userFillAboutMeEdit
        // A null uploadValue shows an empty field. A stored value of any other type is shown
        // through its toString.
        viewModel.inputEditText.value =
            currentFillPageInfo.uploadValue?.toString() ?: ""
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.inputEditText.observe(this) {
            // Trimming means input of only spaces is stored as an empty string, not as the spaces.
            val value = it.trim().toString()
            currentFillPageInfo.uploadValue = value
            val nextEnable =
                value.isNotEmpty()
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // The button is enabled on every show, so an empty entry can still move on.
            userFillViewModel.nextButtonEnable.value = true
        }
    }

    override val userFillType: String get() {
        return "about_me"
    }

}
