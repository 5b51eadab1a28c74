/*
 * Implements the IM manager by delegating to IMCoreManager. init sets up IMContext and network
 * monitoring, wraps the caller's listener, then initializes the long connection. login, logout and
 * unInit pass straight through to the core. As the registered NetworkInfoCenter listener, it also
 * forwards network changes to IMCoreManager. The isInit flag makes repeat init calls return early
 * and is cleared by unInit.
 */
package com.selravo.im

import android.content.Context
import com.selravo.im.common.IMCallback
import com.selravo.im.common.IMContext
import com.selravo.im.common.NetworkInfoCenter
import com.selravo.im.core.IMCoreManager
import com.selravo.im.core.socket.SocketStatus
import com.selravo.im.manager.IMConfig
import com.selravo.im.manager.IMListener

internal class IMManagerImpl:IMManager(), NetworkInfoCenter.INetworkChangeListener {
    private var isInit = false

    /**
     * 是否已经初始化
     *
     * @return true  已经初始化
     */
    override fun isInit(): Boolean {
        return isInit
    }

    /**
     * 初始化 IM SDK
     *
     * @param context  应用程序上下文
     * @param config IM SDK 的配置参数
     * @param listener 监听连接状态的变化
     * @return 返回初始化结果，true 代表成功
     */
    override fun init(context: Context, config: IMConfig, listener: IMListener?): Boolean {
        // A second init returns true at once, without re-registering network monitoring or
        // replacing the listener passed the first time.
        if (isInit) {
            return true
        }

        IMContext.instance.init(context.applicationContext)
        NetworkInfoCenter.getInstance().init(context.applicationContext, this)

        // 将连接状态回调转发给外部监听
        val imListener: IMListener = object : IMListener {
            // Each forwarded callback uses a safe call, so a null listener just drops the
            // connection events.
            override fun onConnecting() {
                listener?.onConnecting()
            }

            override fun onConnectSuccess() {
                listener?.onConnectSuccess()
            }

            override fun onConnectFailed(code: Int, error: String?) {
                listener?.onConnectFailed(code, error)
            }
        }

        // 初始化长连接
        IMCoreManager.init(config, imListener)

        isInit = true
        return true
    }

    /**
     * 反初始化 IMSDK，关闭并清理所有连接，请确保在应用程序退出的时候调用。
     *
     */
    override fun unInit() {
        IMCoreManager.unInit()
        isInit = false
    }

    /**
     * 登录消息长链接
     *
     * @param userId 用户 ID
     * @param session 登录会话
     */
    override fun login(userId: String, session: String) {
        // The core login is started with no result callback.
        IMCoreManager.login(userId, session, null);
    }

    /**
     * 注销消息长链接
     *
     * @param callback 注销结果回调
     */
    override fun logout(callback: IMCallback<SocketStatus>?) {
        IMCoreManager.logout(callback)
    }

    /**
     * 监听网络变化
     */
    override fun onNetworkChange(
        connected: Boolean,
        networkType: Int,
        ipType: Int,
        networkID: String?
    ) {
        //通知长连接框架
        IMCoreManager.notifyNetworkChange(connected, networkType, ipType, networkID)
    }
}
