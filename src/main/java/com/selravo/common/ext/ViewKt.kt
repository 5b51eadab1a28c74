/*
 * View helpers for visibility, fade animations, hiding the keyboard, ViewPager2 paging, a global
 * debounce, attach callbacks, badges and window-inset handling. Most of them return the receiver
 * so calls can be chained. debouncedRun keeps one top-level timestamp, lastActionTime, which every
 * caller shares.
 */
package com.selravo.common.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.selravo.common.R
import com.selravo.common.view.badge.BadgeDrawable
import com.selravo.common.view.badge.BadgeUtils
import java.util.concurrent.TimeUnit

/**
 * Uptime in ms of the last block that debouncedRun accepted; because all callers share it, one
 * accepted action blocks any other debounced action within the interval.
 */
var lastActionTime = 0L

/**
 * Service: Touch blank to hide keyboard
 */
fun View.touchHideKeyboard() {
    setOnTouchListener { v, event ->
        if (event.actionMasked == MotionEvent.ACTION_DOWN) QMUIKeyboardHelper.hideKeyboard(this)
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        false
    }
}

fun <T : View> T.removeParent(): T {
    (parent as? ViewGroup)?.removeView(this)
    return this
}

fun <T : View> T.gone(): T {
    visibility = View.GONE
    return this
}

fun <T : View> T.visible(): T {
    visibility = View.VISIBLE
    return this
}

fun <T : View> T.invisible(): T {
    visibility = View.INVISIBLE
    return this
}

fun <T : View> T.setGone(gone: Boolean): T {
    visibility = if (gone) View.GONE else View.VISIBLE
    return this
}

fun <T : View> T.setVisible(visible: Boolean): T {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
    return this
}

/**
 * 拟人式的展示消失
 */
fun <T : View> T.fadeIn(duration: Int = 300, needAnim: Boolean = true): T {
    if (needAnim) {
        // Alpha is reset to 0 first, so the animation starts from transparent even if an earlier
        // fade stopped partway.
        this.alpha = 0f
        this.visibility = View.VISIBLE
        // setListener(null) removes a fadeOut end listener that would otherwise set the view to
        // GONE when this animation ends.
        this.animate().alpha(1f).setDuration(duration.toLong()).setListener(null).start()
    } else {
        this.alpha = 1f
        this.visibility = View.VISIBLE
    }
    return this
}

/**
 * 拟人式的展示消失
 */
fun <T : View> T.fadeOut(duration: Int = 300, needAnim: Boolean = true, onEnd: () -> Unit = {}): T {
    if (needAnim) {
        this.visibility = View.VISIBLE
        this.animate().alpha(0f).setDuration(duration.toLong()).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE is set only after the fade finishes, and then onEnd runs; when needAnim is
                // false, GONE is set at once and onEnd is never called.
                this@fadeOut.visibility = View.GONE
                onEnd()
            }
        }).start()
    } else {
        this.alpha = 0f
        this.visibility = View.GONE
    }
    return this
}

fun ViewPager2.next() {
    this.currentItem = this.currentItem + 1
}

fun ViewPager2.prev() {
    this.currentItem = this.currentItem - 1
}

/**
 * 防抖动功能
 */
fun debouncedRun(interval: Long = 500, unit: TimeUnit = TimeUnit.MILLISECONDS, block: () -> Unit) {
    val uptime = SystemClock.uptimeMillis()
    // Example: with the default 500 ms, calls at uptime 1000 and 1400 run only the first; a call
    // at 1501 runs because 501 > 500.
    if (uptime - lastActionTime > unit.toMillis(interval)) {
        lastActionTime = uptime
        block()
    }
}

fun View.doOnEveryAttach(action: (view: View) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            action(v)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    })
    // The listener fires only on later attaches, so a view that is already attached also gets
    // action right away.
    if (ViewCompat.isAttachedToWindow(this)) {
        action(this)
    }
}

fun View.attachBadge(): BadgeDrawable {
    val badgeDrawable = BadgeDrawable.create(this.context, R.style.DefaultBadge)
    BadgeUtils.attachBadgeDrawable(badgeDrawable, this)
    return badgeDrawable
}

fun View.handleWindowInsets(
    insetsType: Int,
    jumpSelfHandleIfMatchLast: Boolean = false,
    ignoreVisibility: Boolean = false,
    stopDispatch: Boolean = false
) {
    if (!fitsSystemWindows) fitsSystemWindows = true
    QMUIWindowInsetHelper.handleWindowInsets(
        this,
        insetsType,
        jumpSelfHandleIfMatchLast,
        ignoreVisibility,
        stopDispatch
    )
}
