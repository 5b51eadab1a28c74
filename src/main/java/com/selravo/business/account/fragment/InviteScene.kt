/*
 * Builds the invite screen. It sets a styled description into the view model and requests the
 * invite count when the view is set up. A click event then leads to getShareUrl, and the resulting
 * shareApp value opens a share action. Only a non-blank URL reaches the share call.
 */
package com.selravo.business.account.fragment

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.InviteViewModel
import com.selravo.common.getColorEx
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.applySpanV2
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.databinding.BusiAccountInviteFragmentBinding
import com.selravo.res.FontUtil
import com.selravo.res.TypefaceSpanCompat
import com.selravo.utils.shareUrl
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteScene : BaseScene<BusiAccountInviteFragmentBinding>(R.layout.busi_account_invite_fragment) {

    private val viewModel by viewModel<InviteViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            leftImage(click = { pop() })
            title(R.string.user_invite_title)
        }

        // The span lambda ignores both of its arguments and returns the same main-colour and bold
        // typeface spans each time it is called.
        viewModel.inviteDesc.value = getString(R.string.user_invite_desc_format).applySpanV2 { _, _ ->
            arrayOf(ForegroundColorSpan(getColorEx(R.color.main)), TypefaceSpanCompat(FontUtil.bold))
        }

        // Called from initView, so the count is requested again each time the view is created.
        viewModel.requestInviteCount()
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.viewClicked.observe(this){
            viewModel.getShareUrl()
        }

        viewModel.shareApp.observe(this){
            // A blank URL skips sharing, so no empty link is offered.
            if(it.isNotBlank()){
                requireActivity().shareUrl(getString(R.string.invite_friends), it)
            }
        }
    }
}
