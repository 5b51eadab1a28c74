/*
 * Kotlin extension helpers for views: visibility setters, alpha fades and a scale-in built on
 * property animators, and a one-shot global-layout hook. Fresco loaders for SimpleDraweeView and
 * PhotoDraweeView sit alongside them, plus a RecyclerView scroll that brings a position to the
 * top. setImageEx builds a resized request only when both target sizes are positive and the URI
 * has a path. Otherwise it falls back to the view's plain URI setter. setGifImage always builds
 * its own controller with autoplay and picks a size listener by view type.
 */
package com.quavimex.base.ext

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import me.relex.photodraweeview.PhotoDraweeView

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike setVisible, hiding here uses INVISIBLE, so the view keeps its layout space.
 */
fun View.setVisible2(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * Visibility is set before animating so the fade is seen; alpha always restarts from 0 over 500
 * ms, whatever its current value.
 */
fun View.fadeInVisible() {
    visibility = View.VISIBLE
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
    va.duration = 500
    va.start()
}

/**
 * The listener removes itself after its first call, so action runs once per registration;
 * crossinline lets the lambda be called inside the anonymous object.
 */
inline fun View.doOnGlobalLayout(crossinline action: (view: View) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doOnGlobalLayout)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.fadeIn(duration: Long) {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
    va.duration = duration
    va.start()
}

/**
 * func gets the configured animator before start, so callers can attach listeners or change the
 * interpolator.
 */
fun View.fadeIn(duration: Long, func: (animator: ObjectAnimator) -> Unit) {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
    va.duration = duration
    func.invoke(va)
    va.start()
}

fun View.fadeOut(duration: Long) {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
    va.duration = duration
    va.start()
}

fun View.fadeOut(duration: Long, func: (animator: ObjectAnimator) -> Unit) {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
    va.duration = duration
    func.invoke(va)
    va.start()
}


/**
 * 放大显示动画
 */
fun View.scaleInAndShow() {
    // The view grows from 80% to full size over 300 ms with an overshoot. setListener(null) drops
    // any listener left on the view's shared ViewPropertyAnimator by earlier animations.
    this.visibility = View.VISIBLE
    this.scaleX = 0.8f
    this.scaleY = 0.8f
    this.animate().scaleX(1f).scaleY(1f).setDuration(300)
        .setInterpolator(OvershootInterpolator()).setListener(null).start()
}

fun SimpleDraweeView.setImageEx(
    url: String? = null,
    resourceDrawable: Drawable? = null,
    callerContext: Any? = null,
    resizeWidth: Int = width,
    resizeHeight: Int = height,
) {
    // An empty string is treated like null, so "" gives a null uri and isEmptyUrl becomes true.
    val uri = url?.run { if (url.isNotEmpty()) Uri.parse(url) else null }
    val isEmptyUrl = uri == null || uri.path.isNullOrEmpty()
    // One drawable serves as both placeholder and failure image. It is applied before branching,
    // so the fallback path uses it too.
    if (resourceDrawable != null) {
        hierarchy.setPlaceholderImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setFailureImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
    }
    // The resize defaults are the view's current width and height, which are 0 before layout. For
    // example, a view not yet measured (width 0) skips resizing and goes to the else branch.
    if (resizeWidth > 0 && resizeHeight > 0 && !isEmptyUrl) {
        // Only PhotoDraweeView gets a listener, matching the cast that SetImageListener performs;
        // other views pass null.
        val listener = when (this) {
            is PhotoDraweeView -> SetImageListener(this)
            else -> null
        }
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .run {
                setResizeOptions(ResizeOptions(resizeWidth, resizeHeight))
                build()
            }
        // Passing the old controller lets Fresco reuse it instead of allocating a new one on every
        // call.
        controller = Fresco.newDraweeControllerBuilder()
            .setOldController(controller)
            .apply { callerContext?.let { setCallerContext(it) } }
            .setControllerListener(listener)
            .setImageRequest(imageRequest)
            .build()
    } else {
        // Here uri may be null. A PhotoDraweeView receives callerContext only when it is a Context
        // (otherwise null), while other views receive it unchanged.
        when (this) {
            is PhotoDraweeView -> this.setPhotoUri(uri, callerContext as? Context)
            else -> this.setImageURI(uri, callerContext)
        }
    }
}

/**
 * Same flow as the String overload, without the parsing step.
 */
fun SimpleDraweeView.setImageEx(
    uri: Uri?,
    resourceDrawable: Drawable? = null,
    callerContext: Any? = null,
    resizeWidth: Int = width,
    resizeHeight: Int = height,
) {
    val isEmptyUrl = uri == null || uri.path.isNullOrEmpty()
    if (resourceDrawable != null) {
        hierarchy.setPlaceholderImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setFailureImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
    }
    if (resizeWidth > 0 && resizeHeight > 0 && !isEmptyUrl) {
        val listener = when (this) {
            is PhotoDraweeView -> SetImageListener(this)
            else -> null
        }
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .run {
                setResizeOptions(ResizeOptions(resizeWidth, resizeHeight))
                build()
            }
        controller = Fresco.newDraweeControllerBuilder()
            .setOldController(controller)
            .apply { callerContext?.let { setCallerContext(it) } }
            .setControllerListener(listener)
            .setImageRequest(imageRequest)
            .build()
    } else {
        when (this) {
            is PhotoDraweeView -> this.setPhotoUri(uri, callerContext as? Context)
            else -> this.setImageURI(uri, callerContext)
        }
    }
}

/**
 * Resizing is off by default (0 × 0); the request is built for any uri, and animations start
 * automatically once loaded.
 */
fun SimpleDraweeView.setGifImage(
    uri: Uri,
    resourceDrawable: Drawable? = null,
    callerContext: Any? = null,
    resizeWidth: Int = 0,
    resizeHeight: Int = 0,
) {
    if (resourceDrawable != null) {
        hierarchy.setPlaceholderImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setFailureImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
    }

    val multiImageRequest = ImageRequestBuilder.newBuilderWithSource(uri).run {
        if (resizeWidth > 0 && resizeHeight > 0) {
            setResizeOptions(ResizeOptions(resizeWidth, resizeHeight))
        }
        build()
    }

    controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(multiImageRequest)
        .apply { callerContext?.let { setCallerContext(it) } }
        .setOldController(controller)
        .setAutoPlayAnimations(true)
        .apply {
            // this@setGifImage refers to the view, not the builder the apply block runs on.
            when (this@setGifImage) {
                is PhotoDraweeView -> {
                    controllerListener = object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            super.onFinalImageSet(id, imageInfo, animatable)
                            imageInfo?.let {
                                this@setGifImage.update(it.width, it.height)
                            }
                        }
                    }
                }
                else -> {
                    // For other views, the aspect-ratio listener is attached only when resizeWidth
                    // is positive; otherwise no listener is set.
                    if (resizeWidth > 0) controllerListener = object : BaseControllerListener<ImageInfo>() {
                        // 按图片实际尺寸调整宽高比
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                            super.onFinalImageSet(id, imageInfo, animatable)
                            imageInfo?.let {
                                // The height check avoids division by zero; a 400 × 200 image
                                // gives an aspect ratio of 2.0.
                                if (it.height > 0) {
                                    this@setGifImage.aspectRatio = it.width.toFloat() / it.height
                                }
                            }
                        }
                    }
                }
            }
        }
        .build()
}


/**
 * 显示某一项
 */
fun RecyclerView.smoothMoveToPosition(position: Int) {
    // Only LinearLayoutManager is handled; with any other layout manager the call does nothing.
    when (val layoutManger = layoutManager) {
        is LinearLayoutManager -> {
            val firstItemPosition = layoutManger.findFirstVisibleItemPosition()
            val lastItemPosition = layoutManger.findLastVisibleItemPosition()
            when {
                position < firstItemPosition -> {
                    //当要置顶的项在第一个可见项之前时，直接滚动到该位置
                    smoothScrollToPosition(position)
                }
                // A visible target is scrolled by its child's top offset so it lands at the top.
                // For example, with first visible item 10 and position 13, child index 3 is used.
                position <= lastItemPosition -> {
                    //当要置顶的项在当前显示的ItemView的top位置之下时，从RecyclerView的getChildAt中获取子View
                    val childIndex = position - firstItemPosition
                    // The child index is checked against childCount so getChildAt is never called
                    // out of range.
                    if (childIndex >= 0 && childCount > childIndex) {
                        val childView = getChildAt(childIndex)
                        smoothScrollBy(0, childView.top)
                    }
                }
                else -> {
                    //当要置顶的项在最后一个可见项之后时，直接滚动到该位置
                    smoothScrollToPosition(position)
                }
            }
        }
    }
}

/**
 * Same as fadeOut(duration) with a fixed 500 ms duration.
 */
fun View.fadeOut() {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 1.0f, 0.0f)
    va.duration = 500
    va.start()
}

/**
 * Same as fadeIn(duration) with a fixed 500 ms duration; visibility is left unchanged, unlike
 * fadeInVisible.
 */
fun View.fadeIn() {
    clearAnimation()
    val va = ObjectAnimator.ofFloat(this, View.ALPHA, 0.0f, 1.0f)
    va.duration = 500
    va.start()
}
