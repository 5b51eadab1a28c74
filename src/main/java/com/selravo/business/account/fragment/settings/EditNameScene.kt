/*
 * Edits the account username, prefilled from AccountStore.username. Both the top-bar save text and
 * the keyboard Done action call saveNewName. That method trims the input and checks its length. It
 * then either asks the view model to change the name or simply closes the screen when nothing
 * changed.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.EditViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.rightText
import com.selravo.common.ext.title
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiSettingEditNameFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class EditNameScene : BaseScene<BusiSettingEditNameFragmentBinding>(R.layout.busi_setting_edit_name_fragment) {

    private val viewModel: EditViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.settings_edit_name)
            rightText(R.string.button_save) {
                saveNewName()
            }
        }

        binding.profileNameEdit.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only Done is handled and reported as consumed with true; every other action
                // returns false and keeps its default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    saveNewName()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        // Seeding the field with the stored name lets an unchanged save be recognized and just
        // close the screen.
        viewModel.userName.value = AccountStore.username
    }

    fun saveNewName() {
        // Assumes userName was filled in initView; a null value makes the !! throw
        // NullPointerException.
        val name = viewModel.userName.value!!.trim()
        // The range is inclusive and checked after trimming: "  ab  " becomes "ab" with length 2
        // and is rejected, "abc" passes, and 13 characters fail.
        if (name.length !in 3..12) {
            showShortToast(R.drawable.pop_icon_error, getString(R.string.username_is_invalid))
            return
        }

        if (name != AccountStore.username) {
            // The scene is not popped on this path; what follows the change is left to the view
            // model.
            viewModel.changeName(name)
        } else {
            pop()
        }
    }
}
