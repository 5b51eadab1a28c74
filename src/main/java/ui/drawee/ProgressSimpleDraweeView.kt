/*
 * A Fresco drawee view that draws a ProgressDrawable spinner on top of its image while a request
 * loads. setImage stores the requested Uri, sets placeholder and failure images, and builds a
 * controller whose listener fades the spinner in on submit and out on any final, intermediate or
 * failure callback. The spinner's bounds follow the measured size, and it is painted after the
 * image. In hide mode the placeholder is cleared while the spinner runs and restored after
 * fade-out.
 */
package ui.drawee

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.quavimex.android.R
import com.quavimex.base.ui.drawee.ProgressDrawable
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ProgressSimpleDraweeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private var lastRequestUri: Uri? = null
    private lateinit var progressDrawable: ProgressDrawable
    private var defaultDrawable: Drawable? = null
    private var loadingHideDrawable = false

    init {
        progressDrawable = ProgressDrawable(context, this)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ProgressSimpleDraweeView
        )

        // Spinner center radius comes from the progressSize attribute and falls back to 15dp when
        // the attribute is absent.
        progressDrawable.setCenterRadius(
            typedArray.getDimensionPixelOffset(
                R.styleable.ProgressSimpleDraweeView_progressSize,
                QMUIDisplayHelper.dp2px(context, 15)
            )
        )
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The bounds are updated on every measure pass, so the spinner always spans the view's
        // current size.
        progressDrawable.setBounds(0, 0, measuredWidth, measuredHeight)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The spinner is drawn after super, so it sits above the image content.
        super.dispatchDraw(canvas)
        canvas?.let {
            progressDrawable.draw(it)
        }
    }

    fun setImage(
        url: String?,
        resourceDrawable: Drawable? = null,
        callerContext: Any? = null,
        hide: Boolean = false
    ) {
        this.loadingHideDrawable = hide
        // The drawable is kept so loadingFadeOut can restore it as the placeholder after fade-in
        // removed it.
        defaultDrawable = resourceDrawable
        resourceDrawable?.let {
            hierarchy.setPlaceholderImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
            hierarchy.setFailureImage(resourceDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        }
        // The Uri is reset first, so a null or empty url leaves it null and onSubmit then never
        // shows the spinner.
        lastRequestUri = null
        if (!url.isNullOrEmpty()) {
            lastRequestUri = Uri.parse(url)
        }
        // This stops any spinner still running from the previous request before the new controller
        // is attached.
        progressDrawable.stop()

        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                loadingFadeOut()
            }

            override fun onFinalImageSet(
                id: String?, imageInfo: ImageInfo?, animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                loadingFadeOut()
            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
                super.onIntermediateImageFailed(id, throwable)
                loadingFadeOut()
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                super.onIntermediateImageSet(id, imageInfo)
                loadingFadeOut()
            }

            override fun onSubmit(id: String?, callerContext: Any?) {
                super.onSubmit(id, callerContext)

                // Only show the progress indicator when the image is not already in memory
                if (lastRequestUri != null &&
                    !Fresco.getImagePipeline().isInBitmapMemoryCache(lastRequestUri)) {
                    loadingFadeIn()
                }
            }
        }

        controller = Fresco.newDraweeControllerBuilder().apply {
            setControllerListener(controllerListener)
            callerContext?.let { setCallerContext(it) }
            this.setUri(if (url.isNullOrEmpty()) null else Uri.parse(url))
            // Passing the current controller lets the builder reuse it instead of creating a new
            // one.
            setOldController(this@ProgressSimpleDraweeView.controller)
        }.build()
    }

    private fun loadingFadeOut() {
        // The spinner is stopped only after the 500 ms fade completes, so it disappears smoothly
        // rather than all at once.
        progressDrawable.fadeOut(500) {
            progressDrawable.stop()
            if (loadingHideDrawable && defaultDrawable != null) {
                hierarchy.setPlaceholderImage(defaultDrawable, ScalingUtils.ScaleType.CENTER_CROP)
            }
        }
    }

    private fun loadingFadeIn() {
        // The isRunning check keeps a repeated submit from restarting the animation or clearing
        // the placeholder again.
        if (!progressDrawable.isRunning) {
            if (loadingHideDrawable){ hierarchy.setPlaceholderImage(null) }
            progressDrawable.start()
            progressDrawable.fadeIn(500)
        }
    }
}
