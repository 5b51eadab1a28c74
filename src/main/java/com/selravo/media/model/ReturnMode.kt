/*
 * Lists the sources that a result can be returned from.
 */
package com.selravo.media.model

enum class ReturnMode {
    NONE,
    ALL,
    CAMERA_ONLY,
    GALLERY_ONLY
}
