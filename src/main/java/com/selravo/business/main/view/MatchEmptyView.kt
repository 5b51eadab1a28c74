/*
 * A centered vertical layout that shows one of four states in place of match results: loading, no
 * results, network error or hidden profile. Each show method makes the layout visible and then
 * sets the visibility of all six child views, so the states can be called in any order and nothing
 * from the previous state stays on screen. The first button acts as the main action in three
 * states, with different text and callback each time. The two review buttons appear only for the
 * no-results state.
 */
package com.selravo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.databinding.BusiMatchEmptyViewBinding

class MatchEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this layout as the parent adds the layout's views directly as children of
     * this LinearLayout.
     */
    private val binding: BusiMatchEmptyViewBinding =
        BusiMatchEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The views are stacked vertically and centered, set in code so it does not depend on XML
     * attributes.
     */
    init {
        gravity = Gravity.CENTER
        orientation = VERTICAL
    }

    fun showLoading() {
        visible()
        binding.emptyLoadingView.visible()
        binding.emptyIconIv.gone()
        binding.emptyMessageText.gone()
        binding.editPreferencesBtn.gone()
        binding.reviewPassedBtn.gone()
        binding.reviewLikedBtn.gone()
    }

    /**
     * Binds the three callbacks in order: edit to the preferences button, passed to the
     * review-passed button and iLiked to the review-liked button.
     */
    fun showDataEmpty(edit:()->Unit, passed:()->Unit, iLiked:()->Unit) {
        visible()
        binding.emptyLoadingView.gone()
        binding.emptyIconIv.visible().apply {
            setImageResource(R.drawable.empty_search_noresult)
        }
        binding.emptyMessageText.visible().apply {
            setText(R.string.match_search_data_empty)
        }
        binding.editPreferencesBtn.visible().apply {
            setText(R.string.match_edit_preferences)
            onClick {
                edit()
            }
        }
        binding.reviewPassedBtn.visible().apply {
            setText(R.string.match_review_passed)
            onClick {
                passed()
            }
        }
        binding.reviewLikedBtn.visible().apply {
            setText(R.string.match_review_i_liked)
            onClick {
                iLiked()
            }
        }
    }

    /**
     * Reuses the preferences button as the retry button with new text, and hides both review
     * buttons.
     */
    fun showNetError(tryAgain:()->Unit) {
        visible()
        binding.emptyLoadingView.gone()
        binding.emptyIconIv.visible().apply {
            setImageResource(R.drawable.empty_connect_error)
        }
        binding.emptyMessageText.visible().apply {
            setText(R.string.network_error)
        }
        binding.editPreferencesBtn.visible().apply {
            setText(R.string.button_try_again)
            onClick {
                tryAgain()
            }
        }
        binding.reviewPassedBtn.gone()
        binding.reviewLikedBtn.gone()
    }

    /**
     * Reuses the preferences button to unhide the profile and hides both review buttons.
     */
    fun showProfileHidden(unHide:()->Unit) {
        visible()
        binding.emptyLoadingView.gone()
        binding.emptyIconIv.visible().apply {
            setImageResource(R.drawable.empty_hidden_profile)
        }
        binding.emptyMessageText.visible().apply {
            setText(R.string.match_profile_hidden)
        }
        binding.editPreferencesBtn.visible().apply {
            setText(R.string.match_unhidden)
            onClick {
                unHide()
            }
        }
        binding.reviewPassedBtn.gone()
        binding.reviewLikedBtn.gone()
    }
}
