/*
 * Shows a ConstraintLayout-based empty-state panel through the IEmptyView contract, switching its
 * inflated children between a loading state, an icon/message/button state and a custom group. Each
 * state method first makes the panel itself visible. It then clones the current constraints into a
 * ConstraintSet, sets every child's visibility there and applies the set back, so the set's values
 * are the ones that end up on screen. hide() hides the children directly and then the panel.
 */
package com.selravo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.common.view.emptyview.IEmptyView
import com.selravo.databinding.BusiMainFeedEmptyViewBinding

class FeedEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IEmptyView {
    /**
     * Inflating with this as parent attaches the layout's children directly to this
     * ConstraintLayout, which is why clone(this) below can see their ids.
     */
    private val binding = BusiMainFeedEmptyViewBinding.inflate(LayoutInflater.from(context), this)
    override fun showLoading() {
        visible()
        val set = ConstraintSet()
        // clone copies the children's current constraints; applyTo then writes each child's
        // visibility from the set, so every child must be listed explicitly.
        set.clone(this)
        set.setVisibility(binding.emptyMessageText.id, GONE)
        set.setVisibility(binding.emptyActionBtn.id, GONE)
        set.setVisibility(binding.emptyLoadingView.id, VISIBLE)
        set.setVisibility(binding.emptyIconIv.id, GONE)
        set.setVisibility(binding.feedEmptyCustomGroup.id, GONE)
        set.applyTo(this)
    }

    override fun show(
        iconResId: Int,
        message: String,
        button: String,
        action: () -> Unit,
        button2: String,
        action2: () -> Unit
    ) {

    }

    override fun show(iconResId: Int, message: String, button: String, action: () -> Unit) {
        visible()
        // A resource id of 0 means no icon: with 0, the icon is gone both here and in the set
        // below.
        if (iconResId != 0) {
            binding.emptyIconIv.visible().setImageResource(iconResId)
        } else {
            binding.emptyIconIv.gone()
        }
        binding.emptyMessageText.visible().text = message
        binding.emptyActionBtn.visible().text = button
        // The click handler is re-registered on every call, so only the most recent action runs.
        binding.emptyActionBtn.onClick {
            action.invoke()
        }
        binding.feedEmptyCustomGroup.gone()
        val set = ConstraintSet()
        set.clone(this)
        set.setVisibility(binding.emptyMessageText.id, VISIBLE)
        set.setVisibility(binding.emptyActionBtn.id, VISIBLE)
        set.setVisibility(binding.emptyLoadingView.id, GONE)
        set.setVisibility(binding.feedEmptyCustomGroup.id, GONE)
        set.setVisibility(binding.emptyIconIv.id, if (iconResId != 0) VISIBLE else GONE)
        set.applyTo(this)
    }

    override fun showCustomView(): View? {
        visible()
        val set = ConstraintSet()
        set.clone(this)
        set.setVisibility(binding.emptyMessageText.id, GONE)
        set.setVisibility(binding.emptyActionBtn.id, GONE)
        set.setVisibility(binding.emptyLoadingView.id, GONE)
        set.setVisibility(binding.emptyIconIv.id, GONE)
        set.setVisibility(binding.feedEmptyCustomGroup.id, VISIBLE)
        set.applyTo(this)
        // Always returns null; only the custom group's visibility is changed.
        return null
    }

    /**
     * The custom group is not hidden individually, but it disappears with the panel.
     */
    override fun hide() {
        binding.emptyIconIv.gone()
        binding.emptyMessageText.gone()
        binding.emptyActionBtn.gone()
        binding.emptyLoadingView.gone()
        gone()
    }
}
