package com.selravo.common.widget.sneaker.interfaces

/**
 * Callback when Sneaker disappears.
 * 当提示框消失时候的监听器
 */
interface OnSneakerDismissListener {
    /**
     * On dismiss.
     * 取消
     */
    fun onDismiss()
}
