/*
 * Implements IEmptyView as a centred, full-size panel with three states: a loading indicator, a
 * message with an optional action button, or fully hidden. Each show method makes this view
 * visible and then sets which child views are visible. hide only hides the outer view. The next
 * show call sets the child visibility again.
 */
package com.selravo.business.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.selravo.R
import com.selravo.common.ext.gone
import com.selravo.common.ext.visible
import com.selravo.common.view.emptyview.IEmptyView
import com.selravo.databinding.BusiBlockContactsEmptyViewBinding

class BlockEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IEmptyView {
    /**
     * Inflated with this view as the parent, so the layout's views become part of this
     * LinearLayout.
     */
    private var binding: BusiBlockContactsEmptyViewBinding =
        BusiBlockContactsEmptyViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        id = QMUIViewHelper.generateViewId()
        setBackgroundResource(R.color.auto_white)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Makes the inflated content fill this view, so CENTER gravity and the white background
        // cover the whole area.
        binding.root.layoutParams = LayoutParams(-1, -1)
    }

    override fun showLoading() {
        visible()
        // The message and button are hidden here so that text left from an earlier show call does
        // not appear under the spinner.
        binding.emptyLoadingView.visible()
        binding.emptyMessageText.gone()
        binding.emptyAdd.gone()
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

    override fun show(
        iconResId: Int,
        message: String,
        button: String,
        action: () -> Unit
    ) {
        visible()
        binding.emptyLoadingView.gone()
        binding.emptyMessageText.visible().text = message
        // A blank button label means no action is offered. In that case the button is hidden and
        // the previous click handler is left in place.
        if (button.isNotBlank()){
            binding.emptyAdd.visible()
            // The handler is set on each call, so a click runs the action passed most recently.
            binding.emptyAdd.onClick {
                action()
            }
        }else{
            binding.emptyAdd.gone()
        }
    }

    override fun hide() {
        gone()
    }

    /**
     * Returning null means this view has no custom view.
     */
    override fun showCustomView(): View? {
        return null
    }

}
