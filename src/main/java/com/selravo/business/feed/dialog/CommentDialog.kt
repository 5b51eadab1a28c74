/*
 * Bottom-anchored dialog for writing a comment, using the top activity as its context by default.
 * The send button stays disabled while the text is blank. A click passes the trimmed text to the
 * callback and dismisses. Showing the dialog focuses the field, and every dismiss hides the
 * keyboard first.
 */
package com.selravo.business.feed.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import com.kongzue.dialogx.impl.ActivityLifecycleImpl
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.databinding.BusiMainFeedCommentDialogViewBinding

/**
 * 动态的首条评论输入框（旧版 SendMessageDialog）：贴在屏幕底部、键盘之上，输入非空才能发送。
 * 发送时把去掉首尾空白的内容交给 [onSend] 并关闭
 */
class CommentDialog @JvmOverloads constructor(
    context: Context = ActivityLifecycleImpl.getTopActivity(),
    private val onSend: (String) -> Unit
) : Dialog(context) {

    private val binding = BusiMainFeedCommentDialogViewBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.run {
            // A transparent window background lets only the layout's own background show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            // The keyboard opens with the dialog and pushes it up.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Disabled at start because the field opens empty.
        binding.feedSendCommentBtn.isEnabled = false
        binding.feedCommentEdit.doAfterTextChanged {
            binding.feedSendCommentBtn.isEnabled = !it.isNullOrBlank()
        }
        binding.feedSendCommentBtn.onClick {
            val comment = binding.feedCommentEdit.text.toString().trim()
            // Surrounding spaces are dropped: "  hi " sends "hi".
            if (comment.isNotEmpty()) {
                onSend(comment)
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        binding.feedCommentEdit.requestFocus()
    }

    override fun dismiss() {
        // The keyboard is hidden while the field is still attached to the window.
        QMUIKeyboardHelper.hideKeyboard(binding.feedCommentEdit)
        super.dismiss()
    }
}
