/*
 * Keeps one OkHttp WebSocket to the IM server open, signs each outgoing text, and passes status
 * changes and incoming text to one listener on the main thread. connect and the delayed reconnect
 * task both go through buildConnect. It does nothing while the socket is connected or connecting,
 * and otherwise opens a socket from the stored request. OkHttp callbacks update mCurrentStatus,
 * but close and failure events change it only for the current socket. Failures and failed sends
 * post a retry after ten seconds unless disConnect marked the close as manual. setRequest must
 * come before connect, or the status drops back to NOT_CONNECTED.
 */
package com.selravo.im.core.socket

import com.selravo.common.CacheKey
import com.selravo.common.ext.md5
import com.selravo.common.ext.toJSONString
import com.selravo.common.utils.AndroidUtil
import com.selravo.im.common.IMContext
import com.selravo.im.common.IMLog
import com.selravo.im.common.NetworkInfoCenter
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketClient : IClient {
    companion object {
        private const val TAG = "WebSocketClient"
        /**
         * Fixed delay for every retry; mReconnectCount grows but does not lengthen it.
         */
        private const val RECONNECT_INTERVAL: Long = 10000    //重连间隔

        private const val READ_TIME_OUT = 10 * 1000L  //读取超时
        private const val CONNECT_TIME_OUT = 10 * 1000L //连接超时

        private const val NORMAL_CLOSE = 1000         //正常关闭
        private const val ABNORMAL_CLOSE = 1001       //异常关闭

        const val MESSAGE_TIMEOUT_INTERVAL = 10L //消息超时时间(秒)
        const val MAX_AUTO_RESEND_MESSAGE_INTERVALS = 5 * 60 * 1000 // 自动重发消息的最大间隔(毫秒)

    }

    /**
     * Only one listener is kept, and setting another replaces it. While it is null, every callback
     * is skipped.
     */
    private var mListener: OnSocketStatusListener? = null

    private var mRequest: Request? = null

    private var mWebSocket: WebSocket? = null

    /**
     * The client is shared by every socket it opens. It pings every 50 seconds, and its
     * interceptor adds the default user agent and a Sec-Ver header to the handshake request.
     */
    private val mHttpClient: OkHttpClient = OkHttpClient.Builder()
        .pingInterval(50, TimeUnit.SECONDS)
        .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
        .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor {
            val oldRequest = it.request()
            val newRequest =
                AndroidUtil.addDefaultUserAgent(oldRequest.newBuilder())
                    .addHeader("Sec-Ver", "2.0").build()
            it.proceed(newRequest)
        }
        .build()

    /**
     * Raised for each scheduled retry and reset to zero whenever retries are cancelled, including
     * on a successful open.
     */
    private var mReconnectCount = 0 //重连计数

    /**
     * Guards socket creation in initWebSocket.
     */
    private val mLock = ReentrantLock()

    private var mCurrentStatus =
        SocketStatus.NOT_CONNECTED  //当前状态

    /**
     * disConnect sets this flag and connect clears it. While it is set, tryReconnect schedules
     * nothing, so failure callbacks cannot undo a manual close.
     */
    private var isManualClose = false  //是否手动关闭WebSocket

    //重连runnable
    private val mReconnectRunnable: () -> Unit = {
        callStatusListener(
            mListener
        ) { it.onReconnect() }
        buildConnect()
        log("IM 重新连接中...")
    }

    //SocketListener
    private val mChatWebSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            log("IM 连接成功")
            // mWebSocket is also assigned when the socket is created; sendMessage checks the status,
            // so it refuses to send until the handshake completes.
            mWebSocket = webSocket
            // Removing the pending retry here also resets the retry count once a connection
            // succeeds.
            setCurrentStatus(SocketStatus.CONNECTED)
            cancelReconnect()

            callStatusListener(
                mListener
            ) { it.onConnectSuccess() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            log("IM 收到一条消息 消息内容[ $text ]")
            callStatusListener(
                mListener
            ) { it.onMessage(text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            log("IM 关闭中...")
            // The identity check ignores close events from a socket that a newer connect has
            // replaced, so they cannot mark the new connection as closed.
            if (webSocket === mWebSocket) setCurrentStatus(SocketStatus.NOT_CONNECTED)

            callStatusListener(
                mListener
            ) { it.onClosing(code, reason) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            log("IM 关闭")
            // Same guard as onClosing, but the listener still hears about closes of replaced
            // sockets.
            if (webSocket === mWebSocket) setCurrentStatus(SocketStatus.NOT_CONNECTED)

            callStatusListener(
                mListener
            ) { it.onClosed(code, reason) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            log("IM 出错 $t")
            t.printStackTrace()

            // Only a failure of the current socket drops the status and schedules a retry;
            // failures of replaced sockets are only reported.
            if (webSocket === mWebSocket) {
                setCurrentStatus(SocketStatus.NOT_CONNECTED)
                tryReconnect()
            }

            callStatusListener(
                mListener
            ) { it.onConnectFailed(t) }
        }
    }

    /**
     * 链接可用时直接发消息，发送失败时尝试重连
     */
    override fun sendMessage(msg: String): Boolean {
        var result = false
        // Sends only while the status is CONNECTED. In any other state the result stays false and
        // a retry is scheduled below.
        if (mWebSocket != null && isConnected()) {
            // 签名: md5(消息&相对秒数&imKey) + 相对秒数
            val currentTime: Long =
                ((System.currentTimeMillis() / 1000) - 1687921041)
            // Example: message hi at relative second 500 hashes hi&500& followed by imKey, and
            // apikey is that hash followed by 500.
            val keyResult: String = msg + "&$currentTime&" + CacheKey.imKey
            val apiKey: String = keyResult.md5() + "$currentTime"

            // The server receives a JSON object holding the raw message and the signature, not the
            // bare text.
            val body = mapOf("message" to msg, "apikey" to apiKey).toJSONString()
            // send returns false when OkHttp refuses to queue the frame, which also leads to a
            // retry.
            result = mWebSocket!!.send(body)

            log("IM 发送消息 消息原始内容[ $msg ]")
        }
        // tryReconnect does nothing while the close is manual, so a send after disConnect just
        // returns false.
        if (!result) {
            tryReconnect()
        }
        return result
    }

    override fun setStatusListener(listener: OnSocketStatusListener) {
        mListener = listener
    }

    override fun setRequest(request: Request) {
        mRequest = request
    }

    override fun getWebSocket(): WebSocket? {
        return mWebSocket
    }

    fun forceReConnect() {
        // disConnect leaves the status NOT_CONNECTED, so buildConnect does not skip the following
        // connect and a new socket is opened.
        disConnect()
        connect()
    }

    /**
     * 建立连接
     */
    override fun connect() {
        // The manual flag is cleared first so that later failures can schedule retries again.
        isManualClose = false
        buildConnect()
    }

    /**
     * 断开连接
     */
    override fun disConnect() {
        // The flag is set before the early return, so tryReconnect stays idle even when no socket
        // is open.
        isManualClose = true
        if (mCurrentStatus == SocketStatus.NOT_CONNECTED) return

        cancelReconnect()
        // Cancels calls still queued or running on the shared client, including a handshake in
        // progress.
        mHttpClient.dispatcher.cancelAll()
        // A null socket gives null here, not false, so no callback fires. A false result means
        // OkHttp would not start the close, and the listener then gets onClosed with code 1001.
        if (mWebSocket?.close(
                NORMAL_CLOSE,
                ""
            ) == false
        ) {
            callStatusListener(
                mListener
            ) { it.onClosed(ABNORMAL_CLOSE, "") }
        }
        // The status is set at once instead of waiting for onClosed, so isConnected is false right
        // after this call.
        setCurrentStatus(SocketStatus.NOT_CONNECTED)
        log("IM 手动断开连接")
    }

    /**
     * 重连
     */
    private fun tryReconnect() {
        // A manual disconnect suppresses every automatic retry until connect is called.
        if (isManualClose) return

        // Without a network no retry is queued; the status just falls back to NOT_CONNECTED.
        if (!NetworkInfoCenter.getInstance().isNetworkConnected()) {
            setCurrentStatus(SocketStatus.NOT_CONNECTED)
            return
        }
        setCurrentStatus(SocketStatus.RECONNECT)

        val reconnectTime = RECONNECT_INTERVAL
        // Example: a failure at time T posts mReconnectRunnable for T plus 10000 ms. Status
        // RECONNECT is not skipped by buildConnect, so a new socket opens then.
        IMContext.instance.postDelayed(mReconnectRunnable, reconnectTime)
        mReconnectCount++
    }

    /**
     * 获取当前连接状态
     */
    override fun getCurrentStatus(): SocketStatus {
        return mCurrentStatus
    }

    private fun setCurrentStatus(status: SocketStatus) {
        mCurrentStatus = status
    }

    /**
     * 是否已连接
     */
    @Synchronized
    override fun isConnected(): Boolean {
        return mCurrentStatus == SocketStatus.CONNECTED
    }

    @Synchronized
    private fun buildConnect() {
        if (!NetworkInfoCenter.getInstance().isNetworkConnected()) {
            setCurrentStatus(SocketStatus.NOT_CONNECTED)
            return
        }

        when (getCurrentStatus()) {
            // CONNECTED or CONNECTING means a socket is open or being opened, so the call does
            // nothing. NOT_CONNECTED and RECONNECT fall through.
            SocketStatus.CONNECTED, SocketStatus.CONNECTING -> return

            else -> {
                //进行连接
                setCurrentStatus(SocketStatus.CONNECTING)
                initWebSocket()
            }
        }
    }

    /**
     * 取消重连
     */
    private fun cancelReconnect() {
        // Removes the posted retry from IMContext so it does not fire later.
        IMContext.instance.removeCallbacks(mReconnectRunnable)
        mReconnectCount = 0
    }

    private fun initWebSocket() {
        // Without a request from setRequest, the CONNECTING status that buildConnect set is rolled
        // back.
        mRequest ?: run { setCurrentStatus(SocketStatus.NOT_CONNECTED); return }
        // Cancels earlier handshakes or socket calls on the shared client before the new one
        // starts.
        mHttpClient.dispatcher.cancelAll()
        // If the thread is interrupted while waiting, this throws before the try block, so no
        // socket is created and no unlock runs.
        mLock.lockInterruptibly()
        try {
            mRequest!!.run {
                log("IM 连接中..." + url)
                // newWebSocket starts the handshake asynchronously. mWebSocket points at the new
                // socket at once, so the listener's identity checks treat older sockets as
                // replaced.
                mWebSocket = mHttpClient.newWebSocket(this, mChatWebSocketListener)

                // 回调连接中间状态
                callStatusListener(
                    mListener
                ) { it.onConnecting() }
            }
        } finally {
            mLock.unlock()
        }
    }

    /**
     * The caller passes the listener in, and the callback runs later on the main thread through
     * IMContext, so the status may have changed by the time it runs.
     */
    private fun callStatusListener(
        listener: OnSocketStatusListener?,
        func: (OnSocketStatusListener) -> Unit
    ) {
        if (listener == null) return
        IMContext.instance.runOnMainThread {
            func(listener)
        }
    }

    private fun log(message: String) {
        IMLog.i(TAG, message)
    }
}
