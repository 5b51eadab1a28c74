package com.selravo.media.loader

import com.selravo.media.config.ImagePickerConfig
import com.selravo.media.listeners.ImageLoaderListener

/**
 * Reads the device's media in the background and reports it to a listener.
 */
interface ImageFileLoader {
    /**
     * Starts a load of what the config asks for (photos, videos or both; grouped into folders when
     * folderMode is on).
     */
    fun loadDeviceImages(config: ImagePickerConfig, listener: ImageLoaderListener)

    /**
     * Stops the running load; its listener is not called any more.
     */
    fun abortLoadImages()
}
