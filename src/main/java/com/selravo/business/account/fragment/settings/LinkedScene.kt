/*
 * Lists the account's sign-in methods and lets the user link, unlink or change each one. A click
 * on a non-header row branches on the row's loginType string. Email opens EditEmailScene. Facebook
 * and Google either confirm a disconnect or start their auth flow, and phone opens PhoneLoginScene
 * in update mode. Auth results and disconnects go to LinkedViewModel, which is refreshed on every
 * resume. Its refreshUI event redraws the adapter that initView filled from connectsList.
 */
package com.selravo.business.account.fragment.settings

import android.os.Bundle
import android.widget.LinearLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.adapter.LinkedAccountsAdapter
import com.selravo.business.account.viewmodel.LinkedViewModel
import com.selravo.business.login.fragment.PhoneLoginScene
import com.selravo.business.login.util.FacebookAuthResultLauncher
import com.selravo.business.login.util.GoogleAuthResultLauncher
import com.selravo.business.login.util.registerFacebookAuth
import com.selravo.business.login.util.registerGoogleAuth
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.push
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.title
import com.selravo.core.account.AccountStore
import com.selravo.core.account.LoginType
import com.selravo.databinding.BusiAccountLinkFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkedScene : BaseScene<BusiAccountLinkFragmentBinding>(R.layout.busi_account_link_fragment) {
    private val viewModel: LinkedViewModel by viewModel()
    /**
     * Created at construction, so the adapter already exists when initView attaches the click
     * listener and data.
     */
    private val adapter = LinkedAccountsAdapter()
    private lateinit var facebookLauncher: FacebookAuthResultLauncher
    private lateinit var googleLauncher: GoogleAuthResultLauncher
    override fun getDataBindConfig(): DataBindingConfig = DataBindingConfig(BR.viewModel, viewModel)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage {
                pop()
            }
            title(R.string.settings_linked_accounts)
        }
        // Both launchers are lateinit and assigned only here, so launching one before initView
        // runs throws. Each auth result is passed straight to the matching connect call on the
        // view model.
        facebookLauncher = registerFacebookAuth {
            viewModel.connectFacebook(it)
        }
        googleLauncher = registerGoogleAuth {
            viewModel.connectGoogle(it)
        }
        adapter.setOnItemClickListener { _, _, i ->
            val data = adapter.getItem(i)
            // Header rows are skipped, so only method rows react to clicks.
            if (data.isHeader.not()) {
                when (data.loginType) {
                    LoginType.EmailPassword.type -> {
                        push(EditEmailScene::class)
                    }

                    LoginType.Facebook.type -> {
                        // A Facebook row at adapter position 1 does nothing on click: it neither
                        // offers a disconnect nor starts linking.
                        if (i == 1) {
                            return@setOnItemClickListener
                        }
                        // Only the value 1 takes the disconnect path. Any other value, 0 included,
                        // launches the Facebook auth flow.
                        if (AccountStore.connectFb == 1) {
                            val title = getString(R.string.settings_disconnect_title_format, "Facebook")
                            val desc = getString(R.string.settings_disconnect_desc_format, "Facebook")
                            val buttonDesc = getString(R.string.settings_disconnect_button_format, "Facebook")
                            // The OK callback requests the disconnect and returns false, which
                            // lets DialogX close the dialog. The cancel button only dismisses it.
                            MessageDialog.show(title, desc).setCancelButton(R.string.button_cancel).setButtonOrientation(LinearLayout.VERTICAL).setOkButton(buttonDesc) { dialog, _ ->
                                viewModel.disConnect(LoginType.Facebook)
                                false
                            }
                        } else {
                            facebookLauncher.launch()
                        }
                    }

                    LoginType.Google.type -> {
                        // Same position-1 guard as the Facebook branch, applied to the Google row.
                        if (i == 1) {
                            return@setOnItemClickListener
                        }
                        if (AccountStore.connectGg == 1) {
                            val title = getString(R.string.settings_disconnect_title_format, "Google")
                            val desc = getString(R.string.settings_disconnect_desc_format, "Google")
                            val buttonDesc = getString(R.string.settings_disconnect_button_format, "Google")
                            MessageDialog.show(title, desc).setCancelButton(R.string.button_cancel).setButtonOrientation(LinearLayout.VERTICAL).setOkButton(buttonDesc) { dialog, _ ->
                                viewModel.disConnect(LoginType.Google)
                                false
                            }
                        } else {
                            // The launch callback receives a boolean. True shows a wait dialog
                            // with no text and false dismisses it, bracketing the Google sign-in.
                            googleLauncher.launch {
                                if (it) WaitDialog.show("") else WaitDialog.dismiss()
                            }
                        }
                    }

                    LoginType.Phone.type -> {
                        // Either path opens PhoneLoginScene with updatePhone = true. A linked
                        // phone (value 1) first asks for confirmation, while an unlinked one opens
                        // it directly.
                        if (AccountStore.connectPh == 1) {
                            MessageDialog.show(getString(R.string.settings_update_my_phone), "").setCancelButton(R.string.button_cancel).setOkButton(R.string.button_ok) { dialog, _ ->
                                push(PhoneLoginScene::class, PhoneLoginScene.createArguments(updatePhone = true))
                                false
                            }
                        } else {
                            push(PhoneLoginScene::class, PhoneLoginScene.createArguments(updatePhone = true))
                        }
                    }
                }
            }
        }
        // Data is set before the adapter is attached, so the first layout pass already has rows.
        adapter.setNewInstance(viewModel.connectsList)
        binding.accountLinkedRv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The view model reloads on every resume, not only once during initView.
        viewModel.refresh()
    }

    override fun dataObserver() {
        super.dataObserver()
        // Every refreshUI event redraws all rows through notifyDataSetChanged. The observer is
        // tied to this scene's lifecycle.
        viewModel.refreshUI.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }
}
