/*
 * Activity helpers that push a header below the status bar and explain a denied permission in a
 * dialog that can open the settings page.
 */
package com.quavimex.base.ext

import android.app.Activity
import android.content.Context
import android.view.View

import com.quavimex.android.R
import com.quavimex.base.util.PermissionPageUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.tbruyelle.rxpermissions2.Permission

/**
 * 为 activity 顶部状态栏空出一个高度
 */
fun Activity.offsetStatusBar() {
    val headerView = findViewById<View>(R.id.headerview)
    // Layouts without a headerview id are left untouched.
    if(headerView != null){
        val offset = QMUIDisplayHelper.getStatusBarHeight(this)
        // Only the top padding is replaced, not added to, so repeated calls do not keep growing
        // it.
        headerView.setPadding(headerView.paddingLeft,offset,headerView.paddingRight,headerView.paddingBottom)
    }
}

fun Context.showPermissionDeniedDialog(permission: Permission?, finish: Boolean = false) {
    if(permission != null){
        // A null permission or a null name shows no dialog.
        val permissionName = permission.name ?: return
        // Every permission other than the camera is labelled Storage.
        val hint = when (permissionName){
            "android.permission.CAMERA" -> "Camera"
            else -> "Storage"
        }
        val dialog = QMUIDialog
                .MessageDialogBuilder(this)
                .setMessage(getString(R.string.open_settings_tip, hint))
                .addAutoDismissAction(getString(R.string.button_cancel)) {
                }
                .addAutoDismissAction(getString(R.string.button_settings)) {
                    PermissionPageUtils.jumpPermissionPage(this)
                }
                .showDialog()
        // Both actions dismiss the dialog, so the finish flag applies after either button. It is
        // ignored when the receiver is not an Activity.
        dialog.setOnDismissListener {
            if (finish)
                (this as? Activity)?.finish()
        }

    }
}
