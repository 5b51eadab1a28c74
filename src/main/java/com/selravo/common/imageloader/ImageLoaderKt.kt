/*
 * Builds Glide requests from a source object and the options in an ImageLoaderConfig that the
 * caller's lambda fills in. getGlideRequests picks the Glide scope from the object it is given and
 * throws for any other type. When a callback is present, loadImage swaps the plain into(ImageView)
 * call for a custom ImageViewTarget so it can report success or failure. It then recreates the
 * scale-type transform that into(ImageView) would otherwise add. The other helpers clear Glide's
 * caches or clear a view's request.
 */
package com.selravo.common.imageloader

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.selravo.common.GlobalContext
import com.selravo.common.imageloader.glide.BlurTransformation
import com.selravo.common.imageloader.glide.GlideApp
import com.selravo.common.imageloader.glide.GlideRequest
import com.selravo.common.imageloader.glide.GlideRequests

/**
 * 加载图片
 * @param any 可以是：String(网络路径)、Uri、File、resource、byte[]等
 *              [com.bumptech.glide.load.model.GlideUrl]支持设置header、取消图片缓存功能
 * @param block 加载配置
 */
fun ImageView.loadImage(any: Any?, block: (ImageLoaderConfig.() -> Unit)? = null) {
    // Each builder call returns the request to continue with, so every option below reassigns
    // requestBuilder.
    var requestBuilder = getGlideRequests(this).load(any)
    var callback: ImageLoadCallback? = null
    block?.let {
        // A fresh config is made on each call, so options never carry over between loads; with no
        // block, the load uses Glide defaults and has no callback.
        val config = ImageLoaderConfig()
        it.invoke(config)
        if (config.crossFade) {
            requestBuilder = requestBuilder.crossFade()
        }
        if (config.skipCache) {
            requestBuilder = requestBuilder.skipCache()
        }
        if (config.thumbnail != null) {
            requestBuilder = requestBuilder.thumbnailRequest(this, config.thumbnail!!)
        }
        // showLoading wins over placeholderResId; when both are set, only the spinner is used as
        // the placeholder.
        if (config.showLoading) {
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.setStyle(CircularProgressDrawable.DEFAULT)
            circularProgressDrawable.setColorSchemeColors(config.showLoadingColor)
            requestBuilder = requestBuilder.placeholder(circularProgressDrawable)
            circularProgressDrawable.start()
        } else if (config.placeholderResId != 0) {
            requestBuilder = requestBuilder.placeholder(config.placeholderResId)
        }
        if (config.errorResId != 0) {
            requestBuilder = requestBuilder.error(config.errorResId)
        }
        // Both values must be positive; override(300) yields 300x300.
        if (config.overrideWidth > 0 && config.overrideHeight > 0) {
            requestBuilder =
                requestBuilder.override(config.overrideWidth, config.overrideHeight)
        }
        if (config.blurRadius > 0 && config.blurSampling > 0) {
            requestBuilder = requestBuilder.transform(
                BlurTransformation(
                    config.blurRadius,
                    config.blurSampling
                )
            )
        }
        callback = config.callback
    }
    if (callback != null) {
        // into(ImageView) adds a scaleType transform only when no transformation is set, and a
        // custom target skips that step, so the same choice is made here. clone() leaves the
        // earlier builder untouched; a blur makes isTransformationSet true, so blurred requests
        // keep only the blur.
        if (!requestBuilder.isTransformationSet && requestBuilder.isTransformationAllowed) {
            if (scaleType != null) {
                when (scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> requestBuilder =
                        requestBuilder.clone().optionalCenterCrop()
                    ImageView.ScaleType.CENTER_INSIDE -> requestBuilder =
                        requestBuilder.clone().optionalCenterInside()
                    ImageView.ScaleType.FIT_CENTER,
                    ImageView.ScaleType.FIT_START,
                    ImageView.ScaleType.FIT_END -> requestBuilder =
                        requestBuilder.clone().optionalFitCenter()
                    ImageView.ScaleType.FIT_XY -> requestBuilder =
                        requestBuilder.clone().optionalCenterInside()
                    else -> {}
                }
            }
        }
        requestBuilder.into(object : ImageViewTarget<Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The superclass shows the error drawable before the callback runs.
                super.onLoadFailed(errorDrawable)
                callback?.onResult(false)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                super.onResourceReady(resource, transition)
                callback?.onResult(true)
            }

            // The loaded drawable, or null when the target is cleared, goes straight into the
            // view.
            override fun setResource(resource: Drawable?) {
                setDrawable(resource)
            }
        })
    } else {
        requestBuilder.into(this)
    }
}

/**
 * 预加载
 */
fun preloadImage(any: Any?, block: (ImageLoaderConfig.() -> Unit)? = null) {
    // The application-wide context scopes the preload to the process instead of any screen.
    var requestBuilder = getGlideRequests(GlobalContext.instance).load(any)
    block?.let {
        // The DATA strategy applies only when a block is passed; it caches the fetched source data
        // so that later loads can decode it at other sizes.
        requestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)
        val config = ImageLoaderConfig()
        it.invoke(config)
        if (config.overrideWidth > 0 && config.overrideHeight > 0) {
            requestBuilder =
                requestBuilder.override(config.overrideWidth, config.overrideHeight)
        }
        if (config.blurRadius > 0 && config.blurSampling > 0) {
            requestBuilder = requestBuilder.transform(
                BlurTransformation(
                    config.blurRadius,
                    config.blurSampling
                )
            )
        }
    }
    // Only the source, the override size and the blur affect a preload.
    requestBuilder.preload()
}

/**
 * The thumbnail uses the same scope as the target and is shown until the main request finishes.
 */
fun GlideRequest<Drawable>.thumbnailRequest(target: Any, obj: Any): GlideRequest<Drawable> {
    return thumbnail(getGlideRequests(target).load(obj))
}

/**
 * With cross fade enabled, the placeholder fades out while the new image fades in, instead of the
 * image simply being drawn over it.
 */
fun GlideRequest<Drawable>.crossFade(): GlideRequest<Drawable> {
    return transition(
        DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                .build()
        )
    )
}

/**
 * Both the memory cache and the disk cache are bypassed, for reading and for writing.
 */
fun GlideRequest<Drawable>.skipCache(): GlideRequest<Drawable> {
    return skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
}

/**
 * The order matters: FragmentActivity must come before Activity, and Activity before Context, so
 * that each smart cast picks the most specific GlideApp.with overload.
 */
private fun getGlideRequests(any: Any): GlideRequests {
    return when (any) {
        is Fragment -> {
            GlideApp.with(any)
        }
        is FragmentActivity -> {
            GlideApp.with(any)
        }
        is Activity -> {
            GlideApp.with(any)
        }
        is Context -> {
            GlideApp.with(any)
        }
        is View -> {
            GlideApp.with(any)
        }
        else -> {
            throw RuntimeException("error $any")
        }
    }
}

fun clearDiskCache(context: Context) {
    // Glide requires this call to run on a background thread.
    GlideApp.get(context.applicationContext).clearDiskCache()
}

fun clearMemory(context: Context) {
    // Glide requires this call to run on the main thread.
    GlideApp.get(context.applicationContext).clearMemory()
}

fun ImageView.clear() {
    // Clears the view's pending or finished request and frees its resource.
    GlideApp.with(this).clear(this)
}
