/*
 * Callbacks a chat screen receives to send text, GIFs or images and to enable clicks or
 * notifications.
 */
package com.selravo.business.chat.view

import com.selravo.business.chat.model.GifModel

interface OnChatListener {
    fun sendMessage(message: String)
    fun sendGif(gif: GifModel)
    fun sendImage(fromTakePhoto: Boolean)

    fun enableClick()
    fun enableNotification()
}
