/*
 * Builds a list of account-deletion or deactivation reasons read from string resources, with a
 * text header and a footer that holds a free-text box and the submit button. Selection state lives
 * in selectReasons: tapping an item sets it, while focusing the text box clears it, so one reason
 * source is active at a time. The submit button is enabled after a tap or once the typed text
 * trims to at least ten characters. Submitting hands either the tapped model or a model built from
 * the typed text to action.
 */
package com.selravo.business.account.adapter

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.R
import com.selravo.api.model.Mustache
import com.selravo.api.model.find
import com.selravo.business.account.model.DeleteReasonModel
import com.selravo.common.dp
import com.selravo.common.getColorEx
import com.selravo.common.getStringEx
import com.selravo.common.ext.sendEmail
import com.selravo.core.account.AccountStore
import com.selravo.databinding.BusiAccountDeleteReasonFooterViewBinding

class DeleteReasonsAdapter(
  context: Context,
  isDelete: Boolean,
  private val action: (DeleteReasonModel) -> Unit
) : BaseQuickAdapter<DeleteReasonModel, BaseViewHolder>(R.layout.busi_account_delete_reason_item) {

  /**
   * Null means the typed text is the reason; non-null means a tapped list item is the reason.
   */
  private var selectReasons: DeleteReasonModel? = null
  /**
   * Inflated once per adapter, so the same footer views and listeners are reused for the adapter's
   * whole life.
   */
  private val binding = BusiAccountDeleteReasonFooterViewBinding.inflate(LayoutInflater.from(context))

  init {
    (1 until 15).forEach {
      // Looks up reasons 1 to 14 by name; getIdentifier returns 0 for a missing name, so gaps in
      // the numbering are skipped without an exception.
      val id = context.resources.getIdentifier("delete_reason_$it", "string", context.packageName)
      if (id <= 0) return@forEach // 找不到资源时跳过
      val item = DeleteReasonModel(context.getString(id), it)
      data.add(item)
    }

    val header = TextView(context).apply {
      setTextColor(getColorEx(R.color.gray_3))
      textSize = 15f
      setPadding(0, context.dp(20), 0, context.dp(30)) // 上方内边距20，下方内边距30
      includeFontPadding = false // 关闭字体内边距
    }

    addHeaderView(header)

    addFooterView(binding.root)
    if (isDelete) {
      binding.accountDeleteBtn.setText(R.string.settings_delete_account)
      header.setText(R.string.settings_delete_account_title)
    } else {
      binding.accountDeleteBtn.setText(R.string.settings_deactivate_account)
      header.setText(R.string.settings_deactivate_account_title)
    }

    binding.accountDeleteBtn.isEnabled = false
    binding.accountDeleteReasonsEdit.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim() ?: ""
        // Length is counted after trimming, so "  too slow  " counts as 8 and leaves the button
        // disabled.
        binding.accountDeleteBtn.isEnabled = text.length >= 10
      }
    })

    //焦点变化事件
    binding.accountDeleteReasonsEdit.setOnFocusChangeListener { _, hasFocus ->
      binding.accountDeleteReasonsContainer.isSelected = hasFocus
      binding.accountDeleteReasonsText.setTextColor(if (hasFocus) getColorEx(R.color.main) else getColorEx(R.color.black_1))
      if (!hasFocus) return@setOnFocusChangeListener
      // Gaining focus switches the reason source to the text box and clears the tapped item. The
      // header occupies adapter position 0, so the data index is shifted by one before redrawing
      // that row.
      selectReasons?.let { model ->
        val pos = data.indexOf(model)
        if (pos >= 0) notifyItemChanged(pos + 1)
        selectReasons = null
      }
      val text = binding.accountDeleteReasonsEdit.text.toString().trim()
      // Rechecks the typed text, because the button stays enabled from an earlier tap until this
      // check runs.
      binding.accountDeleteBtn.isEnabled = text.length >= 10
    }

    // 选择删除原因
    setOnItemClickListener { _, _, position ->
      val model = getItem(position)
      // Tapping the item that is already selected is ignored, so the dialog below is not shown
      // again.
      if (model == selectReasons) return@setOnItemClickListener
      selectReasons = model
      // Redraws every row, so the previously selected item loses its highlight and the new one
      // gains it.
      notifyDataSetChanged()
      binding.accountDeleteBtn.isEnabled = true
      // Clearing focus fires the focus listener with hasFocus false, which returns early, so the
      // selection just made is kept.
      binding.accountDeleteReasonsEdit.clearFocus()

      QMUIKeyboardHelper.hideKeyboard(binding.accountDeleteReasonsEdit)
      // position is the data index here, not the adapter position, so 0 is the first reason, not
      // the header.
      if (position == 0) {
        MessageDialog(getStringEx(R.string.settings_share_story_message), "")
          .setOkButton(R.string.button_yes) { _, _ ->
            val name = AccountStore.username
            // Falls back to null in the subject when no gender entry matches the stored value.
            val gender = Mustache.Gender.find(context) { it.value == AccountStore.gender }?.text
            val account = AccountStore.email
            context.sendEmail(subject = "Share dating tips $name/$gender/$account")
            false
          }
          .setCancelButton(R.string.button_no)
          .show()
      }
    }

    binding.accountDeleteBtn.onClick {
      val reason = binding.accountDeleteReasonsEdit.text.toString().trim()
      if (selectReasons == null) {
        // Reason id 0 marks free text; list reasons use ids 1 to 14.
        action(DeleteReasonModel(reason, 0))
      } else {
        action(selectReasons!!)
      }
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // 禁用 itemChanged 的闪烁动画效果
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
      supportsChangeAnimations = false
    }

    // Adds the decoration only when the RecyclerView has none, so attaching the adapter again does
    // not stack duplicate spacing.
    if (recyclerView.itemDecorationCount == 0) {
      recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val spacing = recyclerView.dp(20)
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
          super.getItemOffsets(outRect, view, parent, state)
          val position = parent.getChildAdapterPosition(view)
          when {
            // 头部位置中设置无边距
            position < headerLayoutCount -> outRect.set(0, 0, 0, 0)
            // Footer and any positions after the data get no offsets, so the footer spans the full
            // width without gaps.
            position >= headerLayoutCount + data.size -> outRect.set(0, 0, 0, 0)
            else -> {
              val index = position - headerLayoutCount
              val column = index % 2
              outRect.left = (spacing * column) / 2
              // Splits the spacing across two columns. With a spacing of 60 px, column 0 gets left
              // 0 and right 30, and column 1 gets left 30 and right 0, leaving a 60 px gap between
              // them.
              outRect.right = spacing - (column + 1) * spacing / 2
              // Only rows after the first row get top spacing, because the header already pads
              // above the first row.
              if (index >= 2) {
                outRect.top = spacing
              }
            }
          }
        }
      })
    }
  }

  override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
    super.onViewDetachedFromWindow(holder)
    if (holder.itemViewType == FOOTER_VIEW) {
      // Footer 移出窗口时收起键盘
      QMUIKeyboardHelper.hideKeyboard(holder.itemView)
    }
  }

  override fun getItemCount(): Int {
    val count = super.getItemCount()
    return count
  }

  override fun convert(holder: BaseViewHolder, item: DeleteReasonModel) {
    // Highlight depends on equality with selectReasons, so rows rebound after notifyDataSetChanged
    // reflect the current choice.
    val select = item == selectReasons
    holder.itemView.isSelected = select
    holder.setText(R.id.account_delete_reasons_text, item.reason)
    holder.setTextColor(R.id.account_delete_reasons_text, getColorEx(if (select) R.color.main else R.color.black_1))
  }
}
