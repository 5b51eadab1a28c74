/*
 * Shows a note view for the user profile passed in through the arguments, and lets the viewer like
 * or dislike that user from it. Callers build the arguments with createArguments. initView hands
 * the profile to ViewSuperLikeNoteViewModel, builds a transparent top bar and pads the lazily
 * inflated text block. dataObserver sends like and dislike clicks back to the view model with the
 * same profile.
 */
package com.selravo.business.match.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import com.selravo.BR
import com.selravo.R
import com.selravo.api.model.UserProfileModel
import com.selravo.business.match.viewmodel.ViewSuperLikeNoteViewModel
import com.selravo.common.base.binding.DataBindingConfig
import com.selravo.common.base.scene.BaseScene
import com.selravo.common.base.scene.pop
import com.selravo.common.base.scene.smartArgument
import com.selravo.common.base.scene.smartArgumentNullable
import com.selravo.common.dp
import com.selravo.common.ext.customTopBar
import com.selravo.common.ext.gone
import com.selravo.common.ext.hideDivider
import com.selravo.common.ext.leftImage
import com.selravo.databinding.BusiMatchViewNoteFragmentBinding
import com.selravo.databinding.BusiMatchViewNoteTextBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ViewSuperLikeNoteScene :
    BaseScene<BusiMatchViewNoteFragmentBinding>(R.layout.busi_match_view_note_fragment) {

    companion object {
        private const val KEY_USER_PROFILE = "KEY_USER_PROFILE"
        private const val KEY_FROM_DISLIKE = "KEY_FROM_DISLIKE"
        /**
         * Packs the two keys the delegates below read. fromDisLike defaults to false, so the
         * dislike button stays visible unless a caller passes true.
         */
        fun createArguments(
            user: UserProfileModel,
            fromDisLike: Boolean = false
        ): Bundle {
            return bundleOf(
                KEY_USER_PROFILE to user,
                KEY_FROM_DISLIKE to fromDisLike
            )
        }
    }

    private val viewModel: ViewSuperLikeNoteViewModel by viewModel()

    /**
     * Read as nullable, yet initView and dataObserver unwrap it with !!, so the scene must be
     * opened with arguments that contain a profile.
     */
    private val userProfile by smartArgumentNullable<UserProfileModel>(KEY_USER_PROFILE)

    private val fromDisLike by smartArgument(KEY_FROM_DISLIKE, false)

    override fun getDataBindConfig(): DataBindingConfig {
        return DataBindingConfig(BR.viewModel, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (fromDisLike) {
            binding.noteDislikeBtn.gone()
        }
        // Keep this before customTopBar, because the close icon is chosen from showPhoto once,
        // while the bar is built, and is not updated later.
        viewModel.init(userProfile!!)
        customTopBar {
            // Colour int 0 is fully transparent, so whatever lies behind the top bar shows
            // through.
            setBackgroundColor(0)
            hideDivider()
            leftImage(
                if (viewModel.showPhoto.value) R.drawable.icon_white_close_shadow else R.drawable.icon_black_close
            ) {
                pop()
            }
        }
        // Runs only when the ViewStub inflates, which is why the text block's binding is fetched
        // and cast here.
        binding.vsTextContent.setOnInflateListener { _, _ ->
            (binding.vsTextContent.binding as BusiMatchViewNoteTextBinding).apply {
                // post waits until layout has run, so aboutMeCard.bottom is measured. If the
                // bottom is at dp(250), diff is dp(67) and becomes the top padding, replacing the
                // old value. A bottom at or below dp(317) leaves the padding unchanged.
                aboutMeCard.post {
                    // Push the text content down so the card ends at 317dp
                    val diff = dp(317) - aboutMeCard.bottom
                    if (diff > 0) {
                        root.apply {
                            setPadding(paddingLeft, diff, paddingRight, paddingBottom)
                        }
                    }
                }
            }
        }
    }


    override fun dataObserver() {
        // Clicks are routed by view id, and ids other than the two buttons are ignored.
        viewModel.viewClicked.observe(this) {
            when (it.id) {
                R.id.note_like_btn -> {
                    viewModel.likeUser(userProfile!!)
                }
                R.id.note_dislike_btn -> {
                    viewModel.disLikeUser(userProfile!!)
                }
            }
        }
    }

}
