package com.selravo.common.widget.insetter

import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.InsetterDslMarker
import dev.chrisbanes.insetter.sidesOf

/**
 * DSL scope bound to one inset type. Every padding or margin call made here uses that type.
 */
@InsetterDslMarker
class InsetterApplyTypeDsl(private val type: Int, internal var builder: Insetter.Builder) {

    /**
     * Update the padding when this view is inset, applying the insets of this type
     * on both the horizontal and vertical sides.
     *
     * @param animated whether you want the inset applications to be animated
     */
    fun padding(animated: Boolean = false) {
        // Setting both horizontal and vertical covers all four sides.
        padding(horizontal = true, vertical = true, animated = animated)
    }

    /**
     * Update the padding when this view is inset.
     *
     * All sides are `false` by default, meaning the padding will not be updated
     * unless at least one side is requested.
     *
     * @param left whether you want the left inset applied
     * @param top whether you want the top inset applied
     * @param right whether you want the right inset applied
     * @param bottom whether you want the bottom inset applied
     * @param horizontal whether you want both the left and right insets applied
     * @param vertical whether you want both the top and bottom insets applied
     * @param animated whether you want the inset applications to be animated
     */
    fun padding(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
        animated: Boolean = false
    ) {
        // The returned builder is stored so that later padding or margin calls build on this one
        // instead of discarding it.
        builder = builder.padding(type, sidesOf(left, top, right, bottom, horizontal, vertical), animated)
    }

    /**
     * Update the margin when this view is inset, applying the insets of this type
     * on both the horizontal and vertical sides.
     *
     * @param animated whether you want the inset applications to be animated
     */
    fun margin(animated: Boolean = false) {
        // Setting both horizontal and vertical covers all four sides.
        margin(horizontal = true, vertical = true, animated = animated)
    }

    /**
     * Update the margin when this view is inset.
     *
     * All sides are `false` by default, meaning the margin will not be updated
     * unless at least one side is requested.
     *
     * @param left whether you want the left inset applied
     * @param top whether you want the top inset applied
     * @param right whether you want the right inset applied
     * @param bottom whether you want the bottom inset applied
     * @param horizontal whether you want both the left and right insets applied
     * @param vertical whether you want both the top and bottom insets applied
     * @param animated whether you want the inset applications to be animated
     */
    fun margin(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false,
        horizontal: Boolean = false,
        vertical: Boolean = false,
        animated: Boolean = false
    ) {
        // Same as padding: the builder is reassigned so that requests accumulate across calls in
        // this scope.
        builder = builder.margin(type, sidesOf(left, top, right, bottom, horizontal, vertical), animated)
    }

}
