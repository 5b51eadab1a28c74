/*
 * Full-width dialog, centred on screen, that shows the binding's safety tips. Back, a tap outside
 * the window, or a tap on its content closes it.
 */
package com.selravo.business.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.selravo.databinding.BusiChatUnsafeTipsDialogBinding

/**
 * 不安全言论提示弹窗：对方（照片未认证的新用户）发来疑似诈骗或索要联系方式的消息时，提醒注意安全。
 * 点提示卡片以外的地方或返回键关闭
 */
class UnSafeTipsDialog(context: Context) : QMUIDialog(context) {

    private val binding = BusiChatUnsafeTipsDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes are set after super.onCreate, so they apply to the created window. The
        // width spans the screen and the height follows the content.
        window?.run {
            val p = attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
            attributes = p
        }
        // A tap anywhere, on the card or around it, closes the tips.
        binding.root.onClick { dismiss() }
        binding.unverifiedTips.onClick { dismiss() }
    }
}
