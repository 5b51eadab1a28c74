/*
 * Collects a new email address and a "send email" yes/no choice for one fill step, keeping both in
 * the shared page info's upload map under "new_email" and "send_email". Text typed into the view
 * model's inputEditText is trimmed, cached, and sets whether the parent's next button is enabled.
 * Tapping the check container flips the flag and updates its children's selected state. The cached
 * email is pushed back into the input on setup and each time the scene becomes visible, so the
 * field shows the stored value.
 */
package com.selravo.business.account.fragment.fill

import android.os.Bundle
import android.view.ViewGroup
import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.AccountFillPageViewModel
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.ext.checkEmail
import com.selravo.databinding.BusiAccountFillEmailFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName("Email")
class AccountEmailScene : AccountFillBaseScene<BusiAccountFillEmailFragmentBinding>(R.layout.busi_account_fill_email_fragment) {

    private val viewModel: AccountFillPageViewModel by viewModel()

    /**
     * Reads from any Map; the setter creates an empty HashMap on first write so the key can be
     * stored.
     */
    private var cacheEmail: String
        get() = (currentFillPageInfo.uploadValue as? Map<*, *>)?.get("new_email")?.toString().orEmpty()
        set(value) {
            if (currentFillPageInfo.uploadValue == null) {
                currentFillPageInfo.uploadValue = HashMap<String, Any>()
            }
            (currentFillPageInfo.uploadValue as HashMap<String, Any>)["new_email"] = value
        }

    /**
     * Returns 1 when the choice is on and 0 when it is off or has never been set, for example when
     * uploadValue is null.
     */
    private var cacheSendEmail: Int
        get() = (currentFillPageInfo.uploadValue as? HashMap<*, *>)?.get("send_email")?.toString()
            ?.toInt() ?: 0
        set(value) {
            if (currentFillPageInfo.uploadValue == null) {
                currentFillPageInfo.uploadValue = HashMap<String, Any>()
            }
            (currentFillPageInfo.uploadValue as HashMap<String, Any>)["send_email"] = value
        }

    /**
     * Fixed here, so this scene needs no type argument; the value also picks its entry from the
     * parent's page list.
     */
    override val userFillType: String
        get() = "new_email"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.userFillEmailCheckContainer.also {
            val isSelected = cacheSendEmail == 1
            checkSendEmail(it, isSelected)
        }
        binding.userFillEmailCheckContainer.setOnClickListener {
            // Toggle the "send email" choice
            cacheSendEmail = if (cacheSendEmail == 1) 0 else 1
            val isSelected = cacheSendEmail == 1
            checkSendEmail(binding.userFillEmailCheckContainer, isSelected)
        }
        // Seeds the input from the cache so a previously entered email reappears.
        viewModel.inputEditText.value = cacheEmail
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            viewModel.inputEditText.value = cacheEmail
        }
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.inputEditText.observe(this) {
            val content = it!!.trim()
            cacheEmail = content
            // Empty input still enables next, so the email is optional; for example "  " trims to
            // "" and enables the button, while non-empty text must pass checkEmail.
            userFillViewModel.nextButtonEnable.value = content.isEmpty() || content.checkEmail()
        }
    }

    /**
     * Sets every direct child's selected flag, so each child's selected-state look follows the
     * choice.
     */
    private fun checkSendEmail(parentView: ViewGroup, isEnable: Boolean) {
        repeat(parentView.childCount) {
            parentView.getChildAt(it).isSelected = isEnable
        }
    }

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
            .addParam(BR.model, currentFillPageInfo)
    }
}
