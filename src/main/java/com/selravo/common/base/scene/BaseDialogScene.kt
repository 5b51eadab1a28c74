/*
 * Wraps the subclass's inflated layout in a full-screen FrameLayout with a dimmed backdrop beneath
 * it, optionally animates both in, and pops the scene when a tap reaches the wrapper.
 * SceneTranslucent marks the scene as translucent to the navigation stack.
 */
package com.selravo.common.base.scene

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.bytedance.scene.navigation.SceneTranslucent
import com.selravo.common.R
import com.selravo.common.setColorAlpha

abstract class BaseDialogScene<VB : ViewDataBinding>(contentLayoutId: Int) :
    BaseScene<VB>(contentLayoutId),
    SceneTranslucent {

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup, bundle: Bundle?): ViewGroup {
        val dialogView = super.onCreateView(inflater, viewGroup, bundle)
        val contentView = FrameLayout(requireSceneContext())
        //半透明背景
        val backgroundView = View(requireSceneContext()).apply {
            setBackgroundColor(Color.BLACK.setColorAlpha(0.5f))
        }
        // The backdrop is added first so the dialog layout draws on top of it, and both fill the
        // wrapper.
        contentView.addView(backgroundView, FrameLayout.LayoutParams(-1, -1))
        contentView.addView(dialogView, FrameLayout.LayoutParams(-1, -1))

        // A subclass that overrides useDefaultAnim to false skips both the backdrop fade and the
        // dialog's enter animation.
        if (useDefaultAnim){
            backgroundView.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.fade_in
                )
            )
            dialogView.startAnimation(
                AnimationUtils.loadAnimation(
                    requireActivity(),
                    R.anim.anim_dialogx_ios_enter
                )
            )
        }

        // Taps that no child view consumes bubble up to the wrapper, so touching outside clickable
        // dialog content closes the scene.
        contentView.setOnClickListener {
            pop()
        }
        return contentView
    }

    open val useDefaultAnim = true
}
