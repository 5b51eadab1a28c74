/*
 * Fades pages in a ViewPager2 in place. Each page in the range -1 to 1 gets a translation that
 * cancels its scroll offset, so it does not slide, and its alpha falls linearly with its distance
 * from the centre. Pages outside that range are fully transparent.
 */
package com.selravo.common.widget.viewpager

import android.view.View

import kotlin.math.abs

class FadeOutFadeInTransformer : AbstractBaseTransformer() {

    override fun onTransform(page: View, position: Float) {
        val pageWidth = page.width
        when {
            position < -1 -> {
                page.alpha = MIN_ALPHA
            }
            position <= 1 -> {
                when {
                    position < 0 -> {
                        page.translationX = -pageWidth * position
                    }
                    else -> {
                        page.translationX = pageWidth.toFloat()
                        page.translationX = -pageWidth * position
                    }
                }

                // For example, position -0.25 gives alpha 0.75. At -1 or 1 the alpha reaches
                // MIN_ALPHA, so the outgoing and incoming pages cross-fade.
                page.alpha = max(MIN_ALPHA, (1 - abs(position)))
            }
            else -> { // (1,+Infinity]
                page.alpha = MIN_ALPHA
            }
        }
    }

    companion object {
        private const val MIN_ALPHA = 0.0f
    }
}
