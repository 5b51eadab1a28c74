package com.selravo.common.widget.sneaker.interfaces

import android.view.View

/**
 * Custom Toast View Click listener.
 * 自定义提示View的点击监听器
 */
interface OnSneakerClickListener {
    /**
     * On sneaker click.
     *
     * @param view the view
     */
    fun onSneakerClick(view: View)
}
