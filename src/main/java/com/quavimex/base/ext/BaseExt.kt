/*
 * Shared extensions for looking up fragments by class, showing toasts from any thread, and
 * building QMUI dialogs whose buttons close the dialog before running their callback. showDialog
 * also resizes the shown window once, after its first layout pass.
 */
package com.quavimex.base.ext

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentationMagician

import com.quavimex.android.R
import com.quavimex.base.ui.BaseFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder

import me.yokeyword.fragmentation.SupportFragment

 /**
  * Fills copyArray so that slot i holds the active fragment whose class is fragClassNames[i].
  */
 fun FragmentManager.findSupportFragments(
        fragClassNames: List<Class<out BaseFragment>>,
        copyArray: Array<SupportFragment?>
) {

    val fragments = FragmentationMagician.getActiveFragments(this)
    if(fragments != null){
        // When the sizes differ, the array is left unchanged.
        if(fragClassNames.size != copyArray.size)
            return
        for (fragment in fragments){
            if(fragment is SupportFragment){
                // Matching is on the exact class, so subclasses are not found. If two active
                // fragments share a class, the later one wins the slot.
                val index = fragClassNames.indexOf(fragment::class.java)
                if(index != -1){
                    copyArray[index] = fragment
                }
            }
        }
    }
}

fun Activity.toast(@StringRes res: Int) {
    this.toast(getString(res))
}
fun Activity.toast(res: String) {
    // A call from a background thread is posted to the UI thread instead of showing the toast
    // directly.
    if(Looper.myLooper() != Looper.getMainLooper()){
        this.runOnUiThread{innerToast(this,res)}
    }else{
        innerToast(this,res)
    }
}

private fun innerToast(activity: Activity, res: String){
    Toast.makeText(activity, res, Toast.LENGTH_SHORT).show()
}
/**
 * 添加自动弹窗确认提示
 */
fun QMUIDialog.MessageDialogBuilder.addAutoDismissAction(
        message: String? = null,
        @StringRes resId: Int? = null,
        func: ((QMUIDialog) -> Unit)? = null
): QMUIDialog.MessageDialogBuilder {
    // A null or empty message adds no action.
    message?.run {
        if (message.isNotEmpty()) {
            this@addAutoDismissAction.addAction(message) { dialog, _ ->
                dialog.dismiss()
                func?.invoke(dialog)
            }
        }
    }
    // When both message and resId are given, two actions are added, and both run the same
    // callback.
    resId?.run {
        this@addAutoDismissAction.addAction(resId) { dialog, _ ->
            dialog.dismiss()
            func?.invoke(dialog)
        }
    }
    return this
}

fun QMUIDialogBuilder<*>.showDialog():QMUIDialog {
    val dialog = this.show()
    // The !! throws if the dialog layout has no view with this id.
    val dialogView = dialog.findViewById<View>(R.id.qmui_dialog_layout)!!
    dialogView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val viewGroup = dialogView as ViewGroup
            // The height is computed from 48dp plus the heights of the first two children. For
            // example, at density 2 with children 200 and 60 px tall, this gives 96+200+60 = 356
            // px.
            val buttonContainerHeight = QMUIDisplayHelper.dp2px(dialog.context,48) + viewGroup.getChildAt(0).height + viewGroup.getChildAt(1).height
            val params = dialog.window.attributes
            // Adding 40dp more gives 356+80 = 436 px in that example.
            params.height = buttonContainerHeight +QMUIDisplayHelper.dp2px(dialog.context,40)
            dialog.window.attributes = params
            // Removing the listener makes the resize happen only once. Otherwise each layout
            // caused by the new window attributes would run this again.
            dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    })
    return dialog
}
