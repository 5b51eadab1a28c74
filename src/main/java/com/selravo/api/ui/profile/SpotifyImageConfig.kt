/*
 * Uses the same gray colour as both the placeholder and the error image for image loading.
 */
package com.selravo.api.ui.profile

import com.selravo.api.R
import com.selravo.common.imageloader.ImageLoaderConfig

internal object SpotifyImageConfig : (ImageLoaderConfig) -> Unit {
    override fun invoke(config: ImageLoaderConfig) {
        config.placeholder(R.color.gray_4)
        config.error(R.color.gray_4)
    }
}
