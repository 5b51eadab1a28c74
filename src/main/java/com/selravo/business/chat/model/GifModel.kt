/*
 * Plain holder for a media URL with its size, an isGif flag and pixel dimensions.
 */
package com.selravo.business.chat.model

data class GifModel(
    var url: String = "",
    var size: Int = 0,
    var isGif: Boolean = false,
    var width: Int = 0,
    var height: Int = 0
)
