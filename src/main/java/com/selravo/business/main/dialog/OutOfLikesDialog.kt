/*
 * Shows a full-screen dialog and reports the user's choice to the caller through `action`: 0 for
 * the get-more button and 1 for the review button. The back button only closes the dialog and does
 * not call `action`.
 */
package com.selravo.business.main.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.R

object OutOfLikesDialog {
    fun show(action: (Int) -> Unit) {
        FullScreenDialog.show(object : OnBindView<FullScreenDialog>(R.layout.busi_dialog_out_of_likes){
            override fun onBind(dialog: FullScreenDialog?, v: View) {
                dialog?.isHideZoomBackground = false
                v.findViewById<View>(R.id.btn_back).onClick {
                    dialog?.dismiss()
                }

                // The callback runs before `dismiss`, so the caller's code executes while the
                // dialog is still on screen.
                v.findViewById<View>(R.id.get_more_btn).onClick {
                    action.invoke(0)
                    dialog?.dismiss()
                }

                v.findViewById<View>(R.id.review_btn).onClick {
                    action.invoke(1)
                    dialog?.dismiss()
                }
            }
        })
    }
}
