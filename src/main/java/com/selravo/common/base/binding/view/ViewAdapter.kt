/*
 * Binding adapters usable on any View: tag, throttled click, visibility, background resource and
 * an alpha fade. The fade stores its last target state in the view's tag, so it shares that slot
 * with the android:tag adapter.
 */
package com.selravo.common.base.binding.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.qmuiteam.qmui.kotlin.onClick
import com.selravo.common.ext.setGone
import com.selravo.common.ext.setVisible

/**
 * 用于算是所有View的属性通用
 */
object ViewAdapter {

    @BindingAdapter("android:tag")
    @JvmStatic
    fun setViewTag(view: View, tag: Any) {
        view.tag = tag
    }

    @BindingAdapter("onDebounceClick")
    @JvmStatic
    fun onDebounceClick(view: View, listener: View.OnClickListener) {
        // The 500 ms interval goes to QMUI's onClick extension, which decides when the wrapped
        // listener is called.
        view.onClick(500) {
            listener.onClick(it)
        }
    }

    @BindingAdapter("isVisible")
    @JvmStatic
    fun setIsVisible(view: View, isVisible: Boolean) {
        view.setVisible(isVisible)
    }

    @BindingAdapter("isGone")
    @JvmStatic
    fun setIsGone(view: View, isGone: Boolean) {
        view.setGone(isGone)
    }

    @BindingAdapter("backgroundResId")
    @JvmStatic
    fun setBackgroundResId(view: View, @DrawableRes bgResId: Int?) {
        // A null id clears the background instead of loading a resource.
        if (bgResId == null) {
            view.background = null
        } else {
            view.setBackgroundResource(bgResId)
        }
    }

    @BindingAdapter("isAnimAlpha")
    @JvmStatic
    fun setIsAnimVisible(view: View, isVisible: Boolean) {
        val tag = view.tag
        // Returns early when the tag already records this state, so a rebind with the same value
        // does not restart the fade; a tag that is not a Boolean always lets the fade run.
        if (tag is Boolean && tag == isVisible) return
        val endAlpha = if (isVisible) 1f else 0f
        view.tag = isVisible
        view.animate().alpha(endAlpha).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Clickability changes only when the 300 ms fade ends, so a view fading out stays
                // clickable until it is transparent.
                view.isClickable = isVisible
            }
        }).start()
    }

}
