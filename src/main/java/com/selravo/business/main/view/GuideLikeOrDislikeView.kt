/*
 * Builds a one-off guide bubble that points at a target view. It sits as an overlay inside the
 * activity's busi_main_intercept_view. The constructor builds a BubbleLayout holding a TextView,
 * inset by a side margin. show() attaches the overlay, aims the bubble's arrow at the target's
 * horizontal centre, places the bubble just above the target and fades it in, waiting for the
 * bubble's first layout if it has no size yet. Tapping anywhere on the overlay fades it out,
 * detaches it and then runs the callback. The intercept view is kept clickable while the guide is
 * up.
 */
package com.selravo.business.main.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.selravo.R

/**
 * 引导点赞与踩的View
 */

@SuppressLint("ViewConstructor")
class GuideLikeOrDislikeView @JvmOverloads constructor(
    activity: Activity,
    private val callback: () -> Unit
) : FrameLayout(activity) {

    /**
     * The id must exist in the activity's layout; assigning a null result to this non-null
     * property throws during construction.
     */
    private val parentViewGroup: ViewGroup = activity.findViewById(R.id.busi_main_intercept_view)
    private val bubbleView: BubbleLayout = BubbleLayout(activity)
    private val textView: TextView = TextView(activity)
    private var margin: Int = 0

    init {
        textView.setTextColor(ContextCompat.getColor(activity, R.color.auto_white))
        textView.textSize = 17f
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        bubbleView.addView(textView, LayoutParams(-1, -2))
        val hPadding = QMUIDisplayHelper.dp2px(activity, 15)
        val vPadding = QMUIDisplayHelper.dp2px(context, 12)
        textView.setPadding(hPadding, vPadding, hPadding, vPadding)
        bubbleView.setArrowDirection(ArrowDirection.BOTTOM)
        bubbleView.setCornersRadius(QMUIDisplayHelper.dp2px(activity, 20))
        bubbleView.setArrowHeight(QMUIDisplayHelper.dp2px(activity, 8))
        bubbleView.setArrowWidth(QMUIDisplayHelper.dp2px(activity, 16))
        // Kept in a field because it is both the bubble's side margin and the offset that converts
        // screen x into bubble x in show().
        margin = QMUIDisplayHelper.dp2px(activity, 23)
        val layoutParams = LayoutParams(-1, -2)
        layoutParams.marginStart = margin
        layoutParams.marginEnd = margin
        addView(bubbleView, layoutParams)
        this.setOnClickListener {
            this.animate()
                .alpha(0f)
                .setDuration(150)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The intercept view stops being clickable before removal, and the
                        // callback runs only after the overlay is detached.
                        parentViewGroup.isClickable = false
                        parentViewGroup.removeView(this@GuideLikeOrDislikeView)
                        callback.invoke()
                    }
                })
        }
    }

    fun setTextAndColor(color: Int, text: CharSequence) {
        bubbleView.setBubbleColor(color)
        textView.text = text
        // Also marks the intercept view clickable.
        parentViewGroup.isClickable = true
    }

    private fun setArrowPosition(position: Float) {
        bubbleView.setArrowPosition(position)
    }

    fun show(target: View) {
        // An unattached target has no meaningful screen location, so nothing is shown.
        if (!ViewCompat.isAttachedToWindow(target)) {
            return
        }
        parentViewGroup.isClickable = true
        // A view can have only one parent, so any previous attachment is removed before re-adding.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }
        parentViewGroup.addView(this)
        val locationXY = intArrayOf(0, 0)
        target.getLocationOnScreen(locationXY)
        // Target centre on screen minus the start margin, minus 8 dp, which is half the 16 dp
        // arrow width. For example, at x 500 and width 100 with 69 px margin and 24 px for 8 dp:
        // 500 + 50 - 69 - 24 = 457.
        setArrowPosition((locationXY[0] + target.width / 2 - margin).toFloat() - QMUIDisplayHelper.dp2px(context, 8))
        // The bubble's height is only valid once it has been laid out; otherwise positioning waits
        // for the next layout pass.
        if (bubbleView.isLaidOut && !bubbleView.isLayoutRequested) {
            // Puts the bubble's bottom edge, where the arrow is, 7 dp above the target's top.
            bubbleView.y =
                locationXY[1].toFloat() - bubbleView.height - QMUIDisplayHelper.dp2px(context, 7)
            alpha = 0f
            animate().alpha(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@GuideLikeOrDislikeView.setEnabled(true)
                    }
                })
                .setDuration(300)
                .start()

        } else {
            bubbleView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed at once, so positioning and the fade-in run a single time.
                    bubbleView.removeOnLayoutChangeListener(this)
                    bubbleView.y =
                        locationXY[1].toFloat() - bubbleView.height - QMUIDisplayHelper.dp2px(
                            context,
                            7
                        )
                    // Starts from transparent and fades in over 300 ms, the same as the
                    // already-laid-out branch.
                    alpha = 0f
                    animate().alpha(1f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // The view is enabled only when the fade-in finishes.
                                this@GuideLikeOrDislikeView.setEnabled(true)
                            }
                        })
                        .setDuration(300)
                        .start()
                }
            })
        }
    }
}
