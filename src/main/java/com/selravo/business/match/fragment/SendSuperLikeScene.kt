/*
 * Screen for writing a note that goes with a super like. Its arguments carry the target profile, a
 * source string and an optional photo id. initView passes these to SendSuperLikeViewModel and sets
 * up keyboard handling on the scroll container. On the send button, VIP accounts send the note and
 * other accounts are taken to the VIP purchase page.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selravo.BR
import com.selravo.R
import com.selravo.api.model.UserProfileModel
import com.selravo.business.match.viewmodel.SendSuperLikeViewModel
import com.selravo.business.pay.fragment.PayVipScene
import com.selravo.business.pay.model.VIPPrivileges
import com.selravo.common.base.annotation.ScreenName
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.base.scene.smartArgumentNullable
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.leftImage
import com.selravo.common.ext.touchHideKeyboard
import com.selravo.common.widget.applyKeyBoardListener
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiMatchSendNoteFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenName("SendComments")
class SendSuperLikeScene : BaseScene<BusiMatchSendNoteFragmentBinding>(R.layout.busi_match_send_note_fragment) {
    companion object {
        private const val KEY_USER_PROFILE = "FRAGMENT_ARG_USER_PROFILE"
        private const val KEY_PHOTO_ID = "FRAGMENT_ARG_FROM_PHOTO_ID"
        private const val KEY_USER_SOURCE = "user_source"

        /**
         * photoId defaults to null and is still written to the bundle, so it reads back as null.
         */
        fun createArguments(user: UserProfileModel, source: String, photoId: String? = null): Bundle {
            return bundleOf(KEY_USER_PROFILE to user, KEY_PHOTO_ID to photoId, KEY_USER_SOURCE to source)
        }
    }

    private val viewModel: SendSuperLikeViewModel by viewModel()
    /**
     * The delegate is nullable, but initView and the send path both force-unwrap it, so a profile
     * argument is required.
     */
    private val userProfile: UserProfileModel? by smartArgumentNullable(KEY_USER_PROFILE)
    private val photoId: String? by smartArgumentNullable(KEY_PHOTO_ID)
    private val source: String by smartArgument(KEY_USER_SOURCE, "")

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        customTopBar {
            leftImage(R.drawable.btn_close_black) {
                pop()
            }
        }
        binding.svContent.run {
            touchHideKeyboard()
            applyKeyBoardListener()
        }
        viewModel.init(userProfile!!, source, photoId)
    }

    override fun dataObserver() {
        // Only clicks on btnSend are handled; other click ids from the view model have no effect.
        viewModel.viewClicked.observe(this) {
            if (it.id == R.id.btnSend) {
                // VIP status is read at each tap rather than once when the scene opens.
                if (AccountStore.isVIP) {
                    viewModel.noteLikeUser(userProfile!!, photoId)
                } else {
                    // For non-VIP users the note stays unsent, and the pay page opens for the
                    // send-comments privilege.
                    PayVipScene.pushVipPage(this, VIPPrivileges.VIP_SEND_COMMENTS)
                }
            }
        }
    }
}
