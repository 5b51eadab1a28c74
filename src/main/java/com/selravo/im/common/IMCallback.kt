package com.selravo.im.common

/**
 * IM 回调
 *
 */
class IMCallback<T> {
    /**
     * 传递成功时，回调该函数
     *
     */
    fun success(data: T) {
        IMContext.instance.runOnMainThread { }
    }

    /**
     * 传递失败时，回调该函数
     *
     * @param code    错误码
     * @param errorMessage 错误描述
     * @param data    错误数据
     */
    fun fail(code: Int, errorMessage: String?, data: T) {
        IMContext.instance.runOnMainThread { }
    }

    /**
     * 传递失败时，回调该函数
     *
     * @param code    错误码
     * @param errorMessage 错误描述
     */
    fun fail(code: Int, errorMessage: String?) {
        IMContext.instance.runOnMainThread { }
    }
}
