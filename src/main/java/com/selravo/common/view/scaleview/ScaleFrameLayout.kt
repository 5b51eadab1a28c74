/*
 * A FrameLayout that shrinks with a short scale animation when pressed, passing each press and
 * enable change to a ScaleViewHelper that targets this layout. Scaling on disable is turned off at
 * construction, so a disabled layout stays at normal scale unless a caller turns that behaviour
 * back on.
 */
package com.selravo.common.view.scaleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScaleFrameLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0,
                                                 defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ScaleViewInf {

    private val mScaleViewHelper: ScaleViewHelper by lazy { ScaleViewHelper(this) }

    init {
        // This is the first use of the lazy helper, and turning the flag off also re-runs
        // onEnabledChanged once, which animates the layout to normal scale.
        setChangeScaleWhenDisable(false)
    }


    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        mScaleViewHelper.onPressedChanged(this, pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mScaleViewHelper.onEnabledChanged(this, enabled)
    }

    override fun setChangeScaleWhenPress(changeScaleWhenPress: Boolean) {
        mScaleViewHelper.setChangeScaleWhenPress(changeScaleWhenPress)
    }

    override fun setChangeScaleWhenDisable(changeScaleWhenDisable: Boolean) {
        mScaleViewHelper.setChangeScaleWhenDisable(changeScaleWhenDisable)
    }

}
