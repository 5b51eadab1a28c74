/*
 * Opens a full-screen dialog from the about-me guide layout, whose back button closes it.
 */
package com.selravo.business.account.dialog

import android.view.View

import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R

object AboutMeDialog {

    fun show() {
        FullScreenDialog.show(object : OnBindView<FullScreenDialog>(R.layout.busi_dialog_about_me_guide) {
            override fun onBind(dialog: FullScreenDialog?, v: View) {
                // The dialog passed in is nullable, so each call on it is null-safe.
                dialog?.setHideZoomBackground(false)

                v.findViewById<View>(R.id.btn_back).onClick {
                    dialog?.dismiss()
                }
            }
        })
    }
}
