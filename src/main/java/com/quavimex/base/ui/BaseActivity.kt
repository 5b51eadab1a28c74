package com.quavimex.base.ui

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import me.yokeyword.fragmentation.SupportActivity

/**
 * The older code's base activity: a Fragmentation [SupportActivity] that hosts [BaseFragment]s and
 * serves them a loading dialog and the status bar's shown/hidden state.
 */
abstract class BaseActivity : SupportActivity() {

    private var loadingDialog: QMUITipDialog? = null

    /** The state last asked for with [showSystemUI], which [showLastSystemUI] puts back. */
    private var lastShowSystemUI = true

    fun showLoadingDialog() {
        if (isFinishing) return
        val dialog = loadingDialog ?: QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create(false)
            .also { loadingDialog = it }
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Shows the status bar, or hides it (full screen) when [show] is false. */
    @Suppress("DEPRECATION")
    fun showSystemUI(show: Boolean) {
        lastShowSystemUI = show
        window.decorView.systemUiVisibility = if (show) {
            View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /** Puts back the status bar state last set with [showSystemUI], e.g. after a dialog changed it. */
    fun showLastSystemUI() {
        showSystemUI(lastShowSystemUI)
    }

    /** Whether this activity puts its status bar state back after dialogs; off unless a subclass opts in. */
    open fun autoChangeStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        loadingDialog = null
        super.onDestroy()
    }
}
