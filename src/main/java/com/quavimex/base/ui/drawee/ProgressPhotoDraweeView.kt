/*
 * Shows a zoomable Fresco image with a progress indicator painted over it. setPhotoUri builds a
 * new controller whose listener fades the indicator in on submit, but only when the bitmap is not
 * already in the memory cache. The indicator fades out on any intermediate or final result or
 * failure. Results turn the zoom matrix on and pass the image size to update, while failures turn
 * it off. The indicator's bounds follow the measured size, and it is drawn after the children in
 * dispatchDraw.
 */
package com.quavimex.base.ui.drawee

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.quavimex.android.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import me.relex.photodraweeview.PhotoDraweeView

class ProgressPhotoDraweeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        PhotoDraweeView(context, attrs, defStyleAttr) {

    /**
     * Painted by this view itself rather than added as a child. Its centerRadius comes from the
     * progressSize attribute and defaults to 15dp.
     */
    private var progressDrawable: ProgressDrawable

    /**
     * The Uri of the latest request, read in onSubmit for the cache check. It is null for a null
     * or empty url, and then the indicator is never faded in.
     */
    private var lastRequestUri: Uri? = null

    init {
        progressDrawable = ProgressDrawable(context, this)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProgressSimpleDraweeView)
        progressDrawable.centerRadius = a.getDimensionPixelOffset(
                R.styleable.ProgressSimpleDraweeView_progressSize, QMUIDisplayHelper.dp2px(context, 15))
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Covers the whole measured area and is refreshed on every measure.
        progressDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (canvas != null) {
            progressDrawable.draw(canvas)
        }
    }

    fun setPhotoUri(url: String?, callerContext: Any? = null) {
        // Cleared first so that a uri left from an earlier call cannot drive the cache check.
        lastRequestUri = null
        if (!url.isNullOrEmpty()) {
            lastRequestUri = Uri.parse(url)
        }
        // Any indicator still running from the previous request is stopped before the new
        // controller is built.
        progressDrawable.stop()
        val controllerListener = object : BaseControllerListener<ImageInfo?>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                loadingFadeOut()
                setEnableDraweeMatrix(false)
            }

            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                loadingFadeOut()
                setEnableDraweeMatrix(true)
                if (imageInfo != null) {
                    // Skipped when imageInfo is null.
                    update(imageInfo.width, imageInfo.height)
                }
            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                super.onIntermediateImageFailed(id, throwable)
                loadingFadeOut()
                setEnableDraweeMatrix(false)
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                super.onIntermediateImageSet(id, imageInfo)
                loadingFadeOut()
                setEnableDraweeMatrix(true)
                if (imageInfo != null) {
                    update(imageInfo.width, imageInfo.height)
                }
            }

            override fun onSubmit(id: String?, callerContext: Any?) {
                super.onSubmit(id, callerContext)
                //判断下图是否在缓存里
                if (lastRequestUri != null && !Fresco.getImagePipeline().isInBitmapMemoryCache(lastRequestUri)) {
                    // Reached only for uncached requests. loadingFadeIn does nothing if the
                    // indicator is already running.
                    loadingFadeIn()
                }
            }
        }
        // setOldController hands the current controller to the builder for reuse. callerContext is
        // set only when supplied, and a null or empty url gives a null uri.
        controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .apply { callerContext?.let { setCallerContext(it) } }
                .setUri(if (url.isNullOrEmpty()) null else Uri.parse(url))
                .setOldController(controller).build()
    }

    private fun loadingFadeOut() {
        // The drawable is stopped inside the block given to fadeOut rather than right away.
        progressDrawable.fadeOut(500) {
            progressDrawable.stop()
        }
    }

    private fun loadingFadeIn() {
        // Repeated submits cannot restart an indicator that is already running.
        if (!progressDrawable.isRunning) {
            progressDrawable.start()
            progressDrawable.fadeIn(500)
        }
    }
}
