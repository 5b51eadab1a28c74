package com.selravo.business.login.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.selravo.databinding.BusiLoginPincodeViewItemBinding

/**
 * 验证码输入控件：一行 [CODE_LENGTH] 个单字输入框，输入后自动跳到下一格，删除时回到上一格，
 * 粘贴或自动填充的整串验证码会分到各格
 */
class PinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val CODE_LENGTH = 6
    }

    private val boxes = ArrayList<PinCodeEditText>(CODE_LENGTH)
    private var onCodeChangeListener: OnCodeChangeListener? = null

    /**
     * Set while the boxes are filled from code, so the watchers don't react to those edits.
     */
    private var updating = false

    /**
     * The whole code as typed so far, box by box.
     */
    val code: String
        get() = boxes.joinToString("") { it.text?.toString().orEmpty() }

    init {
        orientation = HORIZONTAL
        val inflater = LayoutInflater.from(context)
        for (index in 0 until CODE_LENGTH) {
            val box = BusiLoginPincodeViewItemBinding.inflate(inflater, this, true).root
            // Each box shares the row width equally.
            (box.layoutParams as LayoutParams).apply {
                width = 0
                weight = 1f
            }
            box.addTextChangedListener(BoxWatcher(index))
            box.onDeleteListener = { onDelete(index) }
            boxes.add(box)
        }
    }

    fun setOnCodeChangeListener(listener: OnCodeChangeListener?) {
        onCodeChangeListener = listener
    }

    fun setTextColor(@ColorInt color: Int) {
        boxes.forEach { it.setTextColor(color) }
    }

    /**
     * Clears every box. With [focus] the first box takes focus and the keyboard opens, ready for a
     * new code; without it the boxes lose focus.
     */
    fun reset(focus: Boolean) {
        updating = true
        boxes.forEach { it.text = null }
        updating = false
        if (focus) {
            val first = boxes.first()
            first.requestFocus()
            QMUIKeyboardHelper.showKeyboard(first, 100)
        } else {
            boxes.forEach { it.clearFocus() }
        }
    }

    private fun onDelete(index: Int) {
        // Delete on an empty box clears the box before it and moves there.
        val box = boxes[index]
        if (box.text.isNullOrEmpty() && index > 0) {
            val previous = boxes[index - 1]
            previous.text = null
            previous.requestFocus()
        }
    }

    private fun fill(start: Int, digits: String) {
        // Spreads the digits from box [start] on; what doesn't fit is dropped.
        updating = true
        var index = start
        for (c in digits) {
            if (index >= CODE_LENGTH) break
            boxes[index].setText(c.toString())
            index++
        }
        updating = false
        boxes[index.coerceAtMost(CODE_LENGTH - 1)].requestFocus()
    }

    private fun notifyChange() {
        val value = code
        onCodeChangeListener?.onChange(value)
        if (value.length == CODE_LENGTH) {
            onCodeChangeListener?.onComplete(value)
        }
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        private var before = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            before = s?.toString().orEmpty()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (updating) return
            val digits = s?.filter { it.isDigit() }?.toString().orEmpty()
            when {
                digits.length > 1 -> {
                    // A paste or an auto-filled SMS code goes over this box and the following
                    // ones. A box that already held a digit keeps only what was typed after it.
                    val typed = if (before.isNotEmpty() && digits.startsWith(before)) digits.substring(before.length) else digits
                    fill(index, typed)
                }
                digits.length == 1 -> {
                    if (digits != s.toString()) fill(index, digits)
                    if (index < CODE_LENGTH - 1) boxes[index + 1].requestFocus()
                }
                s?.isNotEmpty() == true -> {
                    // Nothing but non-digits: they are dropped.
                    updating = true
                    s.clear()
                    updating = false
                }
            }
            notifyChange()
        }
    }
}
