/*
 * Collects the options for one image request through setter calls made inside the loadImage or
 * preloadImage lambda, and the loader reads the internal fields back once that lambda returns. A
 * zero value means an option is off: placeholder and error are applied only when nonzero, and
 * override and blur only when both of their values are positive.
 */
package com.selravo.common.imageloader

import android.graphics.Color
import androidx.annotation.DrawableRes

class ImageLoaderConfig {
    internal var crossFade = false
    internal var skipCache = false
    internal var thumbnail: Any? = null
    internal var placeholderResId = 0
    internal var showLoading = false
    /**
     * Used only when showLoading is true; otherwise the loader ignores it.
     */
    internal var showLoadingColor = Color.WHITE
    internal var errorResId = 0
    internal var overrideWidth = 0
    internal var overrideHeight = 0
    internal var blurRadius = 0
    internal var blurSampling = 0
    internal var callback: ImageLoadCallback? = null

    /**
     * 开启cross fade动画
     */
    fun crossFade() {
        crossFade = true
    }

    /**
     * 跳过缓存
     */
    fun skipCache() {
        skipCache = true
    }

    /**
     * 指定thumbnail图片
     */
    fun thumbnail(any: Any?) {
        thumbnail = any
    }

    /**
     * 开启default loading
     */
    fun showLoading() {
        showLoading = true
    }

    /**
     * 修改默认loading的颜色
     */
    fun showLoadingColor(color: Int) {
        showLoadingColor = color
    }

    /**
     * placeholder
     */
    fun placeholder(@DrawableRes drawableResId: Int) {
        placeholderResId = drawableResId
    }

    /**
     * error
     */
    fun error(@DrawableRes drawableResId: Int) {
        errorResId = drawableResId
    }

    /**
     * 图片加载尺寸
     */
    fun override(width: Int, height: Int = width) {
        overrideWidth = width
        overrideHeight = height
    }

    /**
     * 高斯模糊
     */
    fun blur(radius: Int, sampling: Int) {
        blurRadius = radius
        blurSampling = sampling
    }

    /**
     * 相关回调
     */
    fun callback(callback: ImageLoadCallback) {
        this.callback = callback
    }
}
