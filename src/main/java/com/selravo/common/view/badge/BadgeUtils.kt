package com.selravo.common.view.badge

import android.view.View

/**
 * 角标挂载
 */
object BadgeUtils {

    /**
     * Draws the badge in the anchor's overlay and keeps it on the anchor's corner as the anchor
     * is laid out. The anchor's parent should not clip its children where the badge sticks out.
     */
    @JvmStatic
    fun attachBadgeDrawable(badgeDrawable: BadgeDrawable, anchor: View) {
        anchor.overlay.add(badgeDrawable)
        badgeDrawable.updateBadgeCoordinates(anchor)
        anchor.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            badgeDrawable.updateBadgeCoordinates(v)
        }
    }

}
