/*
 * Customizes a QMUI quick-action popup for chat. When content is shown, view adds a white vertical
 * divider between actions in the popup's RecyclerView. Each action cell is a ChatItemView, which
 * restyles its label with a white regular font at size 14. create is the entry point that builds
 * the popup and applies the item size through builder setters.
 */
package com.selravo.business.chat.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.selravo.R
import com.selravo.res.FontUtil
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class ChatQuickAction(context: Context, actionWidth: Int, actionHeight: Int) :
    QMUIQuickAction(context, actionWidth, actionHeight) {

    override fun createItemView(): QMUIQuickAction.ItemView {
        return ChatItemView(mContext)
    }

    override fun view(contentView: View?): QMUIQuickAction {
        if (contentView is ViewGroup) {
            // Only direct children are searched, and only the first RecyclerView gets the divider.
            // Content that is not a ViewGroup is passed on unchanged.
            contentView.children
                .filterIsInstance<RecyclerView>()
                .firstOrNull()
                ?.let {
                    val divider = VerticalDividerItemDecoration.Builder(contentView.context)
                        .size(1)
                        .color(ContextCompat.getColor(contentView.context, R.color.auto_white))
                        .build()
                    it.addItemDecoration(divider)
                }
        }
        // Decorations are added before delegating, so they are in place when the base class shows
        // the content.
        return super.view(contentView) as QMUIQuickAction
    }

    class ChatItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        QMUIQuickAction.DefaultItemView(context, attrs) {

        init {
            fixTextSize()
        }

        private fun fixTextSize() {
            // The label is assumed to be the second child. If that child is not a TextView, the
            // item keeps its default styling.
            val child = getChildAt(1)
            if (child is TextView) {
                child.setTextColor(ContextCompat.getColor(child.context, R.color.auto_white))
                child.typeface = FontUtil.regular
                child.textSize = 14f
            }
        }
    }

    companion object {
        fun create(context: Context, actionWidth: Int, actionHeight: Int): QMUIQuickAction {
            // The constructor receives WRAP_CONTENT as its width. The caller's actionWidth and
            // actionHeight are applied afterwards through the builder setters.
            val quickAction = ChatQuickAction(context, ViewGroup.LayoutParams.WRAP_CONTENT, actionHeight)
                .actionWidth(actionWidth)
                .actionHeight(actionHeight)
            return quickAction
        }
    }
}
