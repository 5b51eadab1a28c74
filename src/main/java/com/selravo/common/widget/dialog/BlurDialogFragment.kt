/*
 * Blurs whatever lies behind a dialog by wrapping the dialog's content in a BlurView that samples
 * the hosting activity's window. onCreateView inflates the layout and nests it inside a new
 * BlurView with a generated id. onViewCreated then looks that BlurView up by the id and points it
 * at the activity's decor view, so it relies on onCreateView having already wrapped the content.
 */
package com.selravo.common.widget.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

open class BlurDialogFragment(private val contentLayoutId: Int) : DialogFragment() {
    private var liveBackground = DEFAULT_BLUR_LIVE
    private var blurRadius = DEFAULT_BLUR_RADIUS


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(contentLayoutId, container, false)
            .blurInjector()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val blurView: BlurView = view.findViewById(BLUR_ID)

        val topActivityView: View = requireActivity().window.decorView

        blurView.setupWith(topActivityView as ViewGroup)
            .setFrameClearDrawable(requireActivity().window.decorView.background)
            .setBlurAlgorithm(RenderScriptBlur(requireContext()))
            .setHasFixedTransformationMatrix(!liveBackground)
            .setBlurRadius(blurRadius)
    }


    /**
     * The BlurView is returned in place of the inflated layout, so the fragment's root view is the
     * blur container and the content is its only child.
     */
    private fun View.blurInjector(): ViewGroup = BlurView(requireContext()).apply {
        setBackgroundColor(Color.TRANSPARENT)
        id = BLUR_ID
        addView(this@blurInjector)
    }

    companion object {
        /**
         * Generated once when the companion loads, so every instance of this fragment shares the
         * same id.
         */
        private val BLUR_ID = View.generateViewId()
        private const val DEFAULT_BLUR_LIVE = false
        private const val DEFAULT_BLUR_RADIUS = 25f
    }
}
