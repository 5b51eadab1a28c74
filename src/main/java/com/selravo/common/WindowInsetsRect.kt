/*
 * Tracks the latest window insets seen across activities and turns them into a safe-area Rect
 * covering the system bars and display cutout. init registers a lifecycle callback that records
 * each activity's decor view insets, either right away or once the view attaches. Unless the
 * activity class carries @CustomWindowInsets, the callback also installs a listener that stores
 * every insets dispatch. get prefers the stored insets, then the top activity's current insets,
 * and finally falls back to the status and navigation bar heights.
 */
package com.selravo.common

import android.app.Application
import android.graphics.Rect
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.common.activity.AppManager
import com.selravo.common.activity.registerActivityLifecycleCallbacks

/**
 * 安全区域矩形
 */
object WindowInsetsRect {

    private var lastWindowInsets: WindowInsetsCompat? = null

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks({ activity, _ ->
            val decorView = activity.window.decorView
            // rootWindowInsets is only meaningful once the view is attached, so capture is
            // deferred until then.
            if (decorView.isAttachedToWindow) {
                lastWindowInsets = decorView.rootWindowInsets.toWindowInsetsCompat()
            } else {
                decorView.doOnAttach {
                    lastWindowInsets = it.rootWindowInsets.toWindowInsetsCompat()
                }
            }
            if (activity.javaClass.getAnnotation(CustomWindowInsets::class.java) == null) {
                // The listener returns the insets unmodified after storing them.
                ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                    lastWindowInsets = insets
                    insets
                }
            }
        })
    }

    /**
     * ignoreVisibility：是否忽略系统栏、刘海的显示/隐藏状态
     */
    fun get(ignoreVisibility: Boolean = true): Rect {
        // lastWindowInsets is shared by all activities, so it reflects whichever one updated it
        // last. The final fallback sets left and right to 0.
        return lastWindowInsets?.toSafetyRect(ignoreVisibility)
            ?: AppManager.peek()?.window?.decorView?.rootWindowInsets?.toWindowInsetsCompat()
                ?.toSafetyRect(ignoreVisibility) ?: Rect(
                0, QMUIDisplayHelper.getStatusBarHeight(AppManager.app),
                0, QMUIDisplayHelper.getNavMenuHeight(AppManager.app)
            )
    }

    /**
     * With ignoreVisibility true, a hidden status bar still counts toward top, because
     * getInsetsIgnoringVisibility reports its size; getInsets would report 0.
     */
    private fun WindowInsetsCompat.toSafetyRect(ignoreVisibility: Boolean) = let {
        val insets = (if (ignoreVisibility) {
            it.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()) //导航栏、状态栏、刘海
        } else {
            it.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()) //导航栏、状态栏、刘海
        })
        Rect(insets.left, insets.top, insets.right, insets.bottom)
    }

    private fun WindowInsets.toWindowInsetsCompat() = let {
        WindowInsetsCompat.toWindowInsetsCompat(it)
    }
}
