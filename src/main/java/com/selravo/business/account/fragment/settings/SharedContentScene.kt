/*
 * Shows the shared-content settings page with a back-arrow top bar; its switches report through
 * ProxyEvent to a SettingsViewModel that the scene binds into the layout.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.SettingsViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.view.CupertinoSwitch
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiSettingSharedContentFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SharedContentScene : BaseScene<BusiSettingSharedContentFragmentBinding>(R.layout.busi_setting_shared_content_fragment) {

    private val viewModel by viewModel<SettingsViewModel>()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel).addParam(BR.proxyEvent, ProxyEvent())
    }

    inner class ProxyEvent : CupertinoSwitch.OnSwitchStateChangeListener {

        override fun onSwitchStateChange(view: CupertinoSwitch, isOn: Boolean, isTouch: Boolean) {
            val tag = view.tag.toString()
            // Only touches count. Turning on hide_except_like or show_distance without VIP calls
            // failToReset with false and opens no paywall. Any other touch, including turning
            // those two off, goes to changeSetting.
            if (isTouch) if (isOn && !AccountStore.isVIP && (tag == "hide_except_like" || tag == "show_distance")) viewModel.failToReset(tag, !isOn) else viewModel.changeSetting(tag, isOn)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage { pop() }
            title(R.string.settings_shared_content)
        }
    }

}
