package com.selravo.business.imageviewer

import com.github.piasy.biv.loader.ImageLoader
import java.io.File

/**
 * BigImageView load callback whose steps all do nothing, so a caller overrides only the ones it
 * needs (usually onSuccess and onFail).
 */
abstract class SimpleImageLoader : ImageLoader.Callback {
    override fun onCacheHit(imageType: Int, image: File) {}

    override fun onCacheMiss(imageType: Int, image: File) {}

    override fun onStart() {}

    override fun onProgress(progress: Int) {}

    override fun onFinish() {}

    override fun onSuccess(image: File) {}

    override fun onFail(error: Exception) {}
}
