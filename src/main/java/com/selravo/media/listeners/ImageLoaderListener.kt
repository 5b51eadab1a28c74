package com.selravo.media.listeners

import com.selravo.media.model.Folder
import com.selravo.media.model.Image

/**
 * Result of one load of the device's media. Called on the loader's worker thread.
 */
interface ImageLoaderListener {
    fun onImageLoaded(images: List<Image>, folders: List<Folder>)
    fun onFailed(throwable: Throwable)
}
