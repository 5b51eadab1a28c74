/*
 * Fragment helpers that pad the header below the status bar and send a light or dark status bar
 * request with a delay.
 */
package com.quavimex.base.ext

import android.view.View

import com.quavimex.android.R
import com.quavimex.base.ui.BaseFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 为 fragment 顶部状态栏空出一个高度
 */
fun com.quavimex.base.ui.BaseFragment.offsetStatusBar() {
    // The view is null before the fragment's view exists or after it is destroyed, and the call
    // then does nothing.
    val headerView = view?.findViewById<View>(R.id.headerview)
    if (headerView != null) {
        val offset = QMUIDisplayHelper.getStatusBarHeight(mActivity)
        headerView.setPadding(headerView.paddingLeft, offset, headerView.paddingRight, headerView.paddingBottom)
    }
}

fun com.quavimex.base.ui.BaseFragment.tintStatusBar(light: Boolean, delay: Long = 300) {
    // Sends the light flag to the subject obtained for this activity and delay. The delay defaults
    // to 300.
    StatusBarSubject.getSubject(mActivity, delay).onNext(light)
}
