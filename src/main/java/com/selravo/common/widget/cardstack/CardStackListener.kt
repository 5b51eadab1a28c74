package com.selravo.common.widget.cardstack

/**
 * 一些事件监听
 * Some event listeners
 */
interface CardStackListener {
    /**
     * count is the adapter's item count, read when the dismiss animation ends.
     */
    fun onCardDismiss(count: Int)
}
