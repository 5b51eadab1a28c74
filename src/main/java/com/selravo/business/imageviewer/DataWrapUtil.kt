/*
 * Keeps a single MediaViewerConfig in process-wide state for the next screen to pick up; put
 * overwrites any earlier value.
 */
package com.selravo.business.imageviewer

object DataWrapUtil {
    var config: MediaViewerConfig? = null

    fun put(config: MediaViewerConfig) {
        this.config = config
    }

    fun get(): MediaViewerConfig? {
        return config
    }

    fun remove() {
        config = null
    }
}
