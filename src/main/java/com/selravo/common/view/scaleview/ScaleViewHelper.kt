/*
 * Animates a view's scale to normal (1), pressed or disabled (both 0.9 unless the second
 * constructor supplies them) as the host view reports press and enable changes. Both callbacks
 * pick a target scale and pass it to scaleView, which starts a 100 ms animation on both axes. The
 * target is held weakly; once it is collected, scaling does nothing.
 */
package com.selravo.common.view.scaleview

import android.view.View
import android.view.ViewPropertyAnimator
import java.lang.ref.WeakReference

class ScaleViewHelper {


    private var mViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mChangeScaleWhenPress: Boolean = true
    private var mChangeScaleWhenDisable: Boolean = true
    private val mNormalScale = 1f
    private var mPressedScale = 0.9f
    private var mDisabledScale = 0.9f
    private val mTarget: WeakReference<View>

    constructor(target: View) {
        mTarget = WeakReference(target)
    }

    constructor(target: View, pressedScale: Float, disabledScale: Float) : this(target) {
        mPressedScale = pressedScale
        mDisabledScale = disabledScale
    }

    fun onPressedChanged(current: View, pressed: Boolean) {
        if (current.isEnabled) {
            // Example: an enabled, clickable view that is pressed goes to 0.9; on release pressed
            // is false, so it animates back to 1.
            val targetScale = if (mChangeScaleWhenPress && pressed && current.isClickable) mPressedScale else mNormalScale
            scaleView(targetScale)
        } else {
            if (mChangeScaleWhenDisable) {
                scaleView(mDisabledScale)
            }
        }
    }

    fun onEnabledChanged(current: View, enabled: Boolean) {
        val view = mTarget.get() ?: return
        val targetScale = if (mChangeScaleWhenDisable) {
            if (enabled) {
                mNormalScale
            } else {
                mDisabledScale
            }
        } else {
            mNormalScale
        }
        // When the caller is not the target, the target's enabled state is brought in line, and
        // the set is skipped when it already matches.
        if (current !== view && view.isEnabled != enabled) {
            view.isEnabled = enabled
        }
        scaleView(targetScale)
    }

    fun setChangeScaleWhenPress(changeAlphaWhenPress: Boolean) {
        mChangeScaleWhenPress = changeAlphaWhenPress
    }

    fun setChangeScaleWhenDisable(changeAlphaWhenDisable: Boolean) {
        mChangeScaleWhenDisable = changeAlphaWhenDisable
        // Re-applies the current enabled state so the new setting shows at once instead of waiting
        // for the next enable change.
        val view = mTarget.get()
        if (view != null) {
            onEnabledChanged(view, view.isEnabled)
        }
    }

    private fun scaleView(ratio: Float) {
        // Cancelling first keeps rapid press and release changes from leaving two animations on
        // the same view.
        mViewPropertyAnimator?.cancel()
        val view = mTarget.get() ?: return
        mViewPropertyAnimator =
            view.animate().scaleX(ratio).scaleY(ratio).setDuration(100)
        mViewPropertyAnimator!!.start()
    }
}
