package com.selravo.media.utils

object Cons {
    /**
     * Register for an Activity result with image picker result
     */
    @Deprecated("You should use the new API to start image picker")
    const val RC_IMAGE_PICKER = 553

    /**
     * Intent extra to load specific images
     */
    const val EXTRA_SELECTED_IMAGES = "selectedImages"
    /**
     * Internal, so usable only inside this module.
     */
    internal const val MAX_LIMIT = 999
}
