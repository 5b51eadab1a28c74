package com.selravo.im

import android.content.Context
import com.selravo.im.common.IMCallback
import com.selravo.im.core.socket.SocketStatus
import com.selravo.im.manager.IMConfig
import com.selravo.im.manager.IMListener

abstract class IMManager {
    companion object {
        /**
         * One process-wide instance, created on first access under a lock, so concurrent first
         * callers all get the same IMManagerImpl.
         */
        val instance: IMManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            IMManagerImpl()
        }
    }

    /**
     * 是否已经初始化
     *
     * @return true  已经初始化
     */
    abstract fun isInit(): Boolean

    /**
     * 初始化 IM SDK
     *
     * @param context  应用程序上下文
     * @param config IM SDK 的配置参数
     * @param listener 监听连接状态的变化
     * @return 返回初始化结果，true 代表成功
     */
    abstract fun init(context: Context, config: IMConfig, listener: IMListener?): Boolean

    /**
     * 反初始化 IMSDK，关闭并清理所有连接，请确保在应用程序退出的时候调用。
     *
     */
    abstract fun unInit()

    /**
     * 登录消息长链接
     *
     * @param userId 用户 ID
     * @param session 登录会话
     */
    abstract fun login(userId: String, session: String)

    /**
     * 注销消息长链接
     *
     * @param callback 注销结果回调
     */
    abstract fun logout(callback: IMCallback<SocketStatus>?)
}
