/*
 * Applies window insets to views as padding on top of the view's own padding. Both the base
 * padding and the latest insets are kept in view tags, so repeated inset passes replace each other
 * rather than stacking. setInsets records the original padding once and pads with base plus
 * insets; updatePadding adds to the stored base and reapplies the stored insets.
 * adapterInsetsWithGravity trims insets on sides a view doesn't touch.
 */
package com.selravo.common.widget.inset

import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.selravo.common.R
import timber.log.Timber

val windowInsetHandler = QMUIWindowInsetHelper.InsetHandler { v, inset ->
    v.setInsets(inset)
    Timber.d(v.toString() + " ==> " + inset.toString())
}

val autoWindowInsetHandler = QMUIWindowInsetHelper.InsetHandler { v, inset ->
    v.setInsets(inset)
    Timber.d("${v.javaClass.simpleName} ==> $inset")
}

val bottomInsetsType = WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.ime()
val topInsetsType = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
val allInsetsType = bottomInsetsType or topInsetsType

fun View.setPaddingValues(values: PaddingValues) {
    setPadding(values.left, values.top, values.right, values.bottom)
}

/**
 * When a base is stored, the arguments are added to it and the sum becomes the new base, so two
 * calls with top = 8 raise the base top by 16. Without a base, the arguments alone replace the
 * view's padding and nothing is stored.
 */
fun View.updatePadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    val paddingValues = (getTag(R.id.window_inset_padding_values) as? PaddingValues)?.run {
        merge(
            left,
            top,
            right,
            bottom
        ).also {
            this@updatePadding.setTag(R.id.window_inset_padding_values, it)
        }
    } ?: PaddingValues(left, top, right, bottom)


    val insetsValue = getTag(R.id.window_inset_insets_values) as? Insets
    val newValue = insetsValue?.run {
        paddingValues.merge(this)
    } ?: paddingValues

    setPaddingValues(newValue)
}


fun View.setInsets(inset: Insets) {

    val originTop = (getTag(R.id.window_inset_insets_values) as? Insets)?.top ?: 0
    // A zero top keeps the previously stored top: a stored top of 24 followed by the inset (0, 0,
    // 0, 300) gives (0, 24, 0, 300).
    val top = if (inset.top != 0) inset.top else originTop

    val newInset = Insets.of(inset.left, top, inset.right, inset.bottom)

    setTag(R.id.window_inset_insets_values, newInset)

    // The view's padding is captured only on the first call; later calls merge with that original,
    // so padding from an earlier pass isn't counted twice.
    val originValues = (getTag(R.id.window_inset_padding_values) as? PaddingValues)
        ?: PaddingValues(this).also {
            setTag(R.id.window_inset_padding_values, it)
        }
    val newValues = originValues.merge(newInset)

    setPaddingValues(newValues)
}

/**
 * Zeroes the sides a view isn't anchored to. A wrap-content ConstraintLayout child tied to the
 * parent's left gets no right inset. A FrameLayout child with gravity -1 (unset) counts as
 * top-left. LinearLayout children get their margins added instead. Returns new Insets without
 * changing the view.
 */
fun adapterInsetsWithGravity(view: View, inset: Insets) = view.run {
    var left = inset.left
    var right = inset.right
    var top = inset.top
    var bottom = inset.bottom
    when (val params = layoutParams) {
        is ConstraintLayout.LayoutParams -> {

            if (params.width == WRAP_CONTENT) {
                if (params.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID) {
                    right = 0
                } else if (params.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID) {
                    left = 0
                }
            }

            if (params.height == WRAP_CONTENT) {
                if (params.topToTop == ConstraintLayout.LayoutParams.PARENT_ID) {
                    bottom = 0
                } else if (params.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID) {
                    top = 0
                }
            }
        }
        is FrameLayout.LayoutParams -> {

            var gravity = params.gravity
            if (gravity == -1) {
                gravity = Gravity.TOP or Gravity.LEFT
            }

            if (params.width != MATCH_PARENT) {
                when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    Gravity.LEFT -> right = 0
                    Gravity.RIGHT -> left = 0
                }
            }

            if (params.height != MATCH_PARENT) {
                when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
                    Gravity.TOP -> bottom = 0
                    Gravity.BOTTOM -> top = 0
                }
            }
        }
        is LinearLayout.LayoutParams -> {
            left += params.leftMargin
            right += params.rightMargin
            top += params.topMargin
            bottom += params.bottomMargin
        }
        else -> Unit
    }

    Insets.of(left, top, right, bottom)
}
