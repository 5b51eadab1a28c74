package com.selravo.media.crop.model

/**
 * Shapes of the crop frame, as width : height.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float) {
    /**
     * The app's own fixed frame for profile media: 2 wide to 3 high, the shape in which profiles
     * show their media (a page as high as 1.5 times the screen width).
     */
    ASPECT_CUSTOM(2f, 3f);

    val ratio: Float
        get() = widthRatio / heightRatio
}
