/*
 * Callbacks a socket client fires as its connection moves through connecting, success, failure,
 * reconnect and close, plus each incoming text message.
 */
package com.selravo.im.core.socket

interface OnSocketStatusListener {
    /**
     * 连接成功
     */
    fun onConnectSuccess()

    /**
     * 连接中
     */
    fun onConnecting()

    /**
     * 连接失败
     */
    fun onConnectFailed(t: Throwable)

    /**
     * 重新连接
     */
    fun onReconnect()

    /**
     * 即将关闭
     */
    fun onClosing(code: Int, reason: String)

    /**
     * 已经关闭
     */
    fun onClosed(code: Int, reason: String)

    fun onMessage(msg: String)
}
