package com.free.hookup.dating.apps.wild.business.chat.bean

/** A GIF picked in the chat input: its rendition's size in px and bytes, format and address. */
class GifBean(
    var width: Int = 0,
    var height: Int = 0,
    var isGif: Boolean = false,
    var size: Int = 0,
    var url: String = ""
)
