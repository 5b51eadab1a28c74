/*
 * Reports whether one image load ended in success or failure.
 */
package com.selravo.common.imageloader

interface ImageLoadCallback {
    fun onResult(success: Boolean)
}
