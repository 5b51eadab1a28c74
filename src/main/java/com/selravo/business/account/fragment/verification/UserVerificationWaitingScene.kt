/*
 * Displays the photo verification waiting screen, bound to a PhotoVerificationViewModel from Koin.
 * The binding config hands the layout that view model under BR.viewModel. dataObserver watches its
 * viewClicked events and, for the contact button only, opens the activity's feedback flow.
 */
package com.selravo.business.account.fragment.verification

import com.selravo.BR
import com.selravo.R
import com.selravo.business.account.viewmodel.PhotoVerificationViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.databinding.BusiAccountVerificationWaitingFragmentBinding
import com.selravo.utils.feedback
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserVerificationWaitingScene :
    BaseScene<BusiAccountVerificationWaitingFragmentBinding>(R.layout.busi_account_verification_waiting_fragment) {

    private val viewModel: PhotoVerificationViewModel by viewModel()

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun dataObserver() {
        super.dataObserver()
        // The scene is the lifecycle owner, so events stop arriving once it is destroyed. Clicks
        // from any other view id fall through the when and do nothing.
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.user_verification_contact_btn -> {
                    requireActivity().feedback()
                }
            }
        }
    }
}
