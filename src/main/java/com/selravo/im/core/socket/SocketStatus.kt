package com.selravo.im.core.socket

/**
 * socket 连接状态
 */
enum class SocketStatus {
    NOT_CONNECTED,  // 未连接
    CONNECTING,     // 连接中
    CONNECTED,      // 已连接
    /**
     * Set while a reconnect is scheduled; connecting again is still allowed.
     */
    RECONNECT       // 重连
}
