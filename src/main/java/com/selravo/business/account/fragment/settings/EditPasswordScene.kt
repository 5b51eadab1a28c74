/*
 * Shows the change-password screen, binding EditViewModel into the layout and building a top bar
 * whose left image pops this scene, with the change-password title and a divider. After the top
 * bar is set up, a keyboard listener is attached to the password container; the password fields
 * and their actions live in the layout's bindings.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.EditViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.divider
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.common.widget.applyKeyBoardListener
import com.selravo.databinding.BusiSettingEditPasswordFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditPasswordScene : BaseScene<BusiSettingEditPasswordFragmentBinding>(R.layout.busi_setting_edit_password_fragment) {
    private val viewModel: EditViewModel by viewModel()
    /**
     * Layout expressions reach EditViewModel through the BR.viewModel variable, so a renamed
     * layout variable must change here too.
     */
    override fun getDataBindConfig(): DataBindingConfig = DataBindingConfig(BR.viewModel, viewModel)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.change_password)
            divider()
        }
        binding.passwordContainer.applyKeyBoardListener()
    }
}
