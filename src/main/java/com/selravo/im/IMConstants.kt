package com.selravo.im

/**
 * IM模块错误码宏定义
 */
object IMConstants {
    /** 输入参数非法 */
    public const val ERR_INVALID_PARAMETERS = 10001

    /** 没有初始化 */
    public const val ERR_NOT_INITIALIZED = 10000

    /** 初始化登录失败 */
    public const val ERR_LOGIN = 20000

    /** 注销失败 */
    public const val ERR_LOGOUT = 20001

    /** 连接失败 */
    public const val ERR_CONNECT_FAILED = 20002

    /** 长连接正在关闭 */
    public const val ERR_CONNECT_CLOSING = 20003

    /** 长连接已关闭 */
    public const val ERR_CONNECT_CLOSED = 20004

    /** 消息发送失败 */
    public const val ERR_SEND_MESSAGE_FAILED = 30000

    /** 消息发送超时 */
    public const val ERR_SEND_MESSAGE_TIMEOUT = 30001
}
