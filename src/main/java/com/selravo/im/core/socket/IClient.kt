/*
 * Contract for a socket client: set a request and a status listener, connect or disconnect, send
 * text, and query status.
 */
package com.selravo.im.core.socket

import okhttp3.Request
import okhttp3.WebSocket

interface IClient {
    fun sendMessage(msg: String): Boolean

    fun setStatusListener(listener: OnSocketStatusListener)

    fun setRequest(request: Request)

    fun getWebSocket(): WebSocket?

    fun connect()

    fun disConnect()

    fun getCurrentStatus(): SocketStatus

    fun isConnected(): Boolean
}
