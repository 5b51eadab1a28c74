package com.selravo.business.login.view

/**
 * 验证码输入的内容变化监听
 */
interface OnCodeChangeListener {
    /**
     * 验证码输入中
     */
    fun onChange(code: String)

    /**
     * 验证码输入完成
     */
    fun onComplete(code: String)
}
