/*
 * Full-width dialog that is centered on screen, with a cancel button and a show button. The show
 * button runs the supplied callback before closing the dialog.
 */
package com.selravo.business.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.selravo.R

class ImageAiCheckedDialog(context: Context, private val showMe: () -> Unit) : QMUIDialog(context) {

    init {
        setContentView(R.layout.busi_chat_ai_checked_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDialog()
        // Safe calls mean a layout without either button simply leaves that action unwired.
        findViewById<View>(R.id.cancel_btn)?.onClick {
            dismiss()
        }
        findViewById<View>(R.id.show_me_btn)?.onClick {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            showMe.invoke()
            dismiss()
        }
    }

    private fun initDialog() {
        window?.run {
            val p = attributes
            p.width = ViewGroup.LayoutParams.MATCH_PARENT
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
            // Attributes are written back to the window, because changing the copy alone would not
            // resize the dialog.
            attributes = p
        }
    }
}
