/*
 * Hosts a pager of account fill pages that can't be swiped and drives it through the view model.
 * The page list is refreshed in initView, and the scene pops itself when that list is empty or
 * when updateSuccess fires. For each next or back click, the visible page (found by its pager tag)
 * is asked first whether it handles the click itself, and only when it does not does the view
 * model change the page index.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.adapter.AccountFillAdapter
import com.selravo.business.account.viewmodel.AccountFillViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.databinding.BusiAccountFillFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFillScene : BaseScene<BusiAccountFillFragmentBinding>(R.layout.busi_account_fill_fragment) {

    private val viewModel by viewModel<AccountFillViewModel>()

    override fun getDataBindConfig() = DataBindingConfig(BR.viewModel, viewModel)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With swiping off, pages change only through the buttons, so each page's intercept hook
        // always runs before the index moves.
        binding.accountFillVp.setSwipeable(false)

        interceptBack { this@AccountFillScene.onBackPressed(); true }

        viewModel.refreshFillPage()
        // refreshFillPage has to run first because the list is read straight after it; an empty
        // result closes the scene before any adapter is set.
        if (viewModel.fillPageInfoList.isEmpty()) {
            pop()
        } else {
            binding.accountFillVp.setAdapter(AccountFillAdapter(this, viewModel.fillPageInfoList))
        }
    }

    override fun dataObserver() {
        super.dataObserver()

        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.account_fill_back_btn -> onBackPressed()
                R.id.account_fill_next_btn -> {
                    // If no page is found the result is null, not false, so nothing advances; true
                    // from the page means it consumed the click.
                    if (currentScene?.clickNextButtonIntercept() == false) {
                        viewModel.nextPage()
                    }
                }
            }
        }

        viewModel.updateSuccess.observe(this) { pop() }
    }

    private fun onBackPressed() {
        // On the first page (index 0) nothing happens, and because the back interceptor returns
        // true the system back press is consumed as well.
        if (viewModel.currentPageIndex.value!! > 0) {
            currentScene?.let {
                if (!it.clickPreviousButtonIntercept()) {
                    viewModel.prevPage()
                }
            }
        }
    }

    // Pager fragments are tagged "android:switcher:<position>"
    private val currentScene: AccountFillBaseScene<*>?
        get() = findSceneByTag("android:switcher:${viewModel.currentPageIndex.value}") as AccountFillBaseScene<*>?

}
