/*
 * Shows a list of reasons for either deleting or deactivating the account, where the mode comes
 * from a boolean argument. Picking a reason opens a confirmation dialog. Its title, text and
 * buttons depend on that mode and on whether the account setting hideFromAll equals 1. Confirming
 * passes the mode and the chosen reason to DeleteViewModel.deleteAccount. Whenever the view
 * model's logout stream emits, the scene clears the stored account and sends the user to login
 * through SplashActivity. Callers build the scene's arguments with createArguments.
 */
package com.selravo.business.account.fragment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.kongzue.dialogx.dialogs.MessageDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.activities.SplashActivity
import com.selravo.business.account.adapter.DeleteReasonsAdapter
import com.selravo.business.account.model.DeleteReasonModel
import com.selravo.business.account.viewmodel.DeleteViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.listerScrollView
import com.selravo.common.ext.title
import com.selravo.common.widget.applyKeyBoardListener
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountDeleteFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteScene : BaseScene<BusiAccountDeleteFragmentBinding>(R.layout.busi_account_delete_fragment) {

    companion object {
        /**
         * Argument key that createArguments writes and isDelete reads back.
         */
        private const val KEY_DELETE_ACCOUNT = "DELETE_ACCOUNT"
        fun createArguments(isDeleteAccount: Boolean) =
            bundleOf(KEY_DELETE_ACCOUNT to isDeleteAccount)
    }

    private val viewModel by viewModel<DeleteViewModel>()
    /**
     * Defaults to false when the argument is absent, so the scene then shows the deactivation
     * texts and actions.
     */
    private val isDelete by smartArgument(KEY_DELETE_ACCOUNT, false)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        customTopBar {
            leftImage(click = { pop() })
            title(if (isDelete) R.string.settings_delete_account else R.string.settings_deactivate_account)
            listerScrollView(binding.userDeleteReasonsRv)
        }

        // The adapter also gets the mode and hands back the tapped reason, which opens the
        // confirmation dialog for that item.
        binding.userDeleteReasonsRv.adapter = DeleteReasonsAdapter(requireSceneContext(), isDelete) {
            showDeleteDialog(it)
        }
        binding.userDeleteReasonsRv.applyKeyBoardListener()

    }

    override fun dataObserver() {
        // The emitted value is ignored: every emission logs out locally and then opens the login
        // flow.
        viewModel.logout.observe(this) {
            AccountStore.logout()
            SplashActivity.toLogin(requireActivity())
        }
    }

    private fun showDeleteDialog(item: DeleteReasonModel){
        // True only when hideFromAll is exactly 1. For example, hideFromAll 0 in delete mode gives
        // settings_delete_account_dialog_title and settings_delete_account_description, and the
        // dialog also offers the pause button.
        val showHiddenProfile = AccountStore.setting.hideFromAll == 1
        val title = if(isDelete){
            if(showHiddenProfile) getString(R.string.settings_delete_account_dialog_title_with_hidden_profile)
            else getString(R.string.settings_delete_account_dialog_title)
        }else{
            if(showHiddenProfile) getString(R.string.settings_deactivate_account_dialog_title_with_hidden_profile)
            else getString(R.string.settings_deactivate_account_dialog_title)
        }

        val desc = if(isDelete){
            if(showHiddenProfile) getString(R.string.settings_delete_account_description_with_hidden_profile)
            else getString(R.string.settings_delete_account_description)
        }else{
            if(showHiddenProfile) getString(R.string.settings_deactivate_account_description_with_hidden_profile)
            else getString(R.string.settings_deactivate_account_description)
        }
        MessageDialog(title, desc).apply {
            setButtonOrientation(LinearLayout.VERTICAL)
            // The confirm label follows the mode, and the same mode is sent to the view model
            // together with the tapped reason.
            setOkButton(if(isDelete) R.string.settings_delete_account else R.string.settings_deactivate_account){ _, _ ->
                viewModel.deleteAccount(isDelete, item)
                false
            }
            // Pausing is offered only when hideFromAll is not 1, and it calls pauseAccount with
            // "hide_from_all" and true.
            if(!showHiddenProfile){
                setOtherButton(if(isDelete) R.string.settings_pause_account else R.string.settings_pause_account){ _, _ ->
                    viewModel.pauseAccount("hide_from_all", true)
                    false
                }
            }
            setCancelButton(R.string.button_cancel)
        }.show()
    }
}
