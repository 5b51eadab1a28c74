/*
 * A ConstraintLayout placeholder with three states: a loading indicator; an icon, a message and up
 * to two action buttons; or nothing at all. Its child views come from a view binding that is
 * inflated into the layout itself. Each show method first sets the children it touches directly.
 * It then clones the layout into a ConstraintSet, writes the final visibility of every child into
 * the set and applies it, so the set decides what ends up shown. hide clears each child and then
 * the container itself.
 */
package com.selravo.common.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.common.databinding.CommonEmptyViewBinding
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IEmptyView {

    /**
     * Inflated with this view as the parent when the object is built, so the child views exist
     * before any show method runs.
     */
    private val binding = CommonEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    override fun showLoading() {
        visible()
        binding.emptyLoadingView.apply {
            visible()
        }
        binding.apply {
            // Visibility is written for all five children here, so a message or buttons left by an
            // earlier show are hidden again.
            val constraint = ConstraintSet()
            constraint.clone(this@EmptyView)
            constraint.setVisibility(emptyMessageText.id, View.GONE)
            constraint.setVisibility(emptyActionBtn.id, View.GONE)
            constraint.setVisibility(emptyAction2Btn.id, View.GONE)
            constraint.setVisibility(emptyLoadingView.id, View.VISIBLE)
            constraint.setVisibility(emptyIconIv.id, View.GONE)
            constraint.applyTo(this@EmptyView)
        }
    }

    /**
     * Single-button form: the second button is always set gone, so switching from the two-button
     * form leaves one action at most.
     */
    override fun show(
        iconResId: Int,
        message: String,
        button: String,
        action: () -> Unit
    ) {
        visible()
        binding.emptyIconIv.run {
            // An id of zero means no icon. For example, show(0, "No data", "", {}) leaves only the
            // message visible.
            if (iconResId != 0) {
                visible()
                setImageResource(iconResId)
            } else {
                gone()
            }
        }
        binding.emptyMessageText.run {
            visible()
            text = message
        }
        binding.apply {
            val constraint = ConstraintSet()
            constraint.clone(this@EmptyView)
            // An empty label hides the button, and the action is not wired to it.
            if (button.isNotEmpty()) {
                binding.emptyActionBtn.run {
                    visible()
                    text = button
                    onClick { action() }
                }
                constraint.setVisibility(emptyActionBtn.id, View.VISIBLE)
            } else {
                constraint.setVisibility(emptyActionBtn.id, View.GONE)
            }
            constraint.setVisibility(emptyAction2Btn.id, View.GONE)
            constraint.setVisibility(emptyMessageText.id, View.VISIBLE)
            constraint.setVisibility(emptyLoadingView.id, View.GONE)
            // The icon rule is repeated inside the set because applyTo overwrites the visibility
            // given to the icon earlier.
            constraint.setVisibility(emptyIconIv.id, if (iconResId != 0) View.VISIBLE else View.GONE)
            constraint.applyTo(this@EmptyView)
        }
    }

    override fun show(
        iconResId: Int,
        message: String,
        button: String,
        action: () -> Unit,
        button2: String,
        action2: () -> Unit
    ) {
        visible()
        binding.emptyIconIv.run {
            if (iconResId != 0) {
                visible()
                setImageResource(iconResId)
            } else {
                gone()
            }
        }
        binding.emptyMessageText.run {
            visible()
            text = message
        }
        binding.apply {
            val constraint = ConstraintSet()
            constraint.clone(this@EmptyView)
            // Each button is decided on its own. An empty first label with a non-empty second
            // label shows only the second button.
            if (button.isNotEmpty()) {
                binding.emptyActionBtn.run {
                    visible()
                    text = button
                    onClick { action() }
                }
                constraint.setVisibility(emptyActionBtn.id, View.VISIBLE)
            } else {
                constraint.setVisibility(emptyActionBtn.id, View.GONE)
            }
            if (button2.isNotEmpty()) {
                binding.emptyAction2Btn.run {
                    visible()
                    text = button2
                    onClick { action2() }
                }
                constraint.setVisibility(emptyAction2Btn.id, View.VISIBLE)
            } else {
                constraint.setVisibility(emptyAction2Btn.id, View.GONE)
            }
            constraint.setVisibility(emptyMessageText.id, View.VISIBLE)
            constraint.setVisibility(emptyLoadingView.id, View.GONE)
            constraint.setVisibility(emptyIconIv.id, if (iconResId != 0) View.VISIBLE else View.GONE)
            constraint.applyTo(this@EmptyView)
        }
    }

    /**
     * No ConstraintSet is used here. Each child is cleared before the container.
     */
    override fun hide() {
        binding.emptyIconIv.gone()
        binding.emptyMessageText.gone()
        binding.emptyActionBtn.gone()
        binding.emptyAction2Btn.gone()
        binding.emptyLoadingView.gone()
        this.gone()
    }

    /**
     * This layout has no custom content, so it always returns null.
     */
    override fun showCustomView(): View? {
        return null
    }

}
