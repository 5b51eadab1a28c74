/*
 * Extension helpers for Android views: a one-shot hook that runs after the first sized layout,
 * alpha fades, a visibility toggle, a password-field typeface reset, and Fresco image loading. The
 * image helpers first set up the drawee hierarchy (progress bar, placeholder, failure image, scale
 * type). They then build an ImageRequest or URI-based controller and assign it, passing the
 * current controller as the old one. The String overload that takes showprogress only sets the
 * progress bar, then hands the parsed Uri to the Uri overload. setImageUriByFresco skips drawee
 * controllers and sets a bitmap straight from the image pipeline.
 */
package com.quavimex.android.extension

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView

import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.quavimex.android.R
import com.quavimex.android.utils.AndroidVersionUtil
import com.quavimex.android.widget.ProgressWheelDrawable
import com.quavimex.base.ui.drawee.ScaleTypeFillCenterInside

/**
 * Runs fuc once, on the first global layout pass where the view has a nonzero measured width and
 * height. Earlier passes with a zero size leave the listener registered. The listener is removed
 * before fuc runs, so a layout that fuc itself triggers does not call it again; crossinline is
 * needed because fuc is invoked from inside the anonymous listener.
 */
inline fun <T : View> T.afterMeasured(crossinline fuc: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                // When HAS_SDKVERSION_16 is true the newer removeOnGlobalLayoutListener is used;
                // otherwise the deprecated removeGlobalOnLayoutListener removes the same listener.
                if (AndroidVersionUtil.HAS_SDKVERSION_16) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    //noinspection deprecation
                    viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                fuc()
            }
        }
    })
}

/**
 * Both default fades last 500 ms.
 */
fun View.fadeOut() = fadeOut(500)
fun View.fadeIn() = fadeIn(500)
/**
 * The animation always starts from alpha 0, whatever the current alpha is, so a half-faded view
 * jumps to transparent first; visibility is not changed.
 */
fun View.fadeIn(duration: Long) {
    this.clearAnimation()
    ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f).apply {
        duration.let {
            this.duration = duration
        }
        start()
    }
}

/**
 * The view stays in layout at alpha 0 after fading out; callers must hide it separately if it
 * should stop taking space.
 */
fun View.fadeOut(duration: Long) {
    this.clearAnimation()
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f).apply {
        duration.let {
            this.duration = duration
        }
        start()
    }
}

/**
 * false uses GONE rather than INVISIBLE, so the hidden view takes no space in layout.
 */
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Resets the typeface to the default and then reapplies password masking, so a password field does
 * not keep a monospace font.
 */
fun EditText.passwordFix() {
    typeface = Typeface.DEFAULT
    transformationMethod = PasswordTransformationMethod()
}

/**
 * A null or empty path returns without touching the view. A blurRadius of 0 means 25, so the
 * default call blurs with 2 iterations, radius 25 and downsampling 2.
 */
fun SimpleDraweeView.setBlurImage(path: String?,
                                  iteration: Int = 2,
                                  blurRadius: Int = 0,
                                  downsampling: Int = 2,
                                  shadowColor: Int = 0) {
    if (path == null || path.isEmpty()) return
    val uri = Uri.parse(path)
    val request = ImageRequestBuilder.newBuilderWithSource(uri).apply {
        setPostprocessor(ScalingBlurPostprocessor(iteration, if (blurRadius == 0) {
            25
        } else {
            blurRadius
        }, downsampling))
    }.build()
    controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request).setOldController(controller).build()
    // The filter multiplies shadowColor over the image to tint or darken it; a shadowColor of 0
    // leaves any filter from an earlier call in place.
    if (shadowColor != 0) setColorFilter(shadowColor, PorterDuff.Mode.MULTIPLY)
}

/**
 * Same as the path version, but with no empty check and with a default downsampling of 1.
 */
fun SimpleDraweeView.setBlurImage(blurUri: Uri, iteration: Int = 2,
                                  blurRadius: Int = 0,
                                  downsampling: Int = 1,
                                  shadowColor: Int = 0) {
    val request = ImageRequestBuilder.newBuilderWithSource(blurUri).apply {
        setPostprocessor(ScalingBlurPostprocessor(iteration, if (blurRadius == 0) {
            25
        } else {
            blurRadius
        }, downsampling))
    }.build()

    // This local shadows the property; setOldController reads this view's current controller
    // before the new one is assigned.
    val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request).setOldController(controller).build()
    this.controller = controller
    if (shadowColor != 0) setColorFilter(shadowColor, PorterDuff.Mode.MULTIPLY)
}

/**
 * The progress wheel is used only when showprogress is set and the string is non-empty; an empty
 * string gets a transparent progress image. The Uri overload called below uses
 * ScaleTypeFillCenterInside, not the CENTER_CROP of the other String overload.
 */
fun SimpleDraweeView.setImageUriAndDefImage(uriString: String, resourceId: Int = 0,
                                            cwidth: Int = width, cheight: Int = height
                                            , showprogress: Boolean = false) {
    if (showprogress) {
        if (uriString.isNotEmpty()) {
            val drawable = ProgressWheelDrawable(this)
            hierarchy.setProgressBarImage(drawable)
        } else {
            hierarchy.setProgressBarImage(R.color.transparent)
        }
    }
    val uri = Uri.parse(uriString)
    setImageUriAndDefImage(uri, resourceId, cwidth, cheight)

}

/**
 * cwidth and cheight default to the view's current size, which is 0 before layout, so an
 * unmeasured view takes the setImageURI branch with no resizing. A resourceId of 0 keeps the
 * existing placeholder and failure images.
 */
fun SimpleDraweeView.setImageUriAndDefImage(uriString: String, resourceId: Int = 0,
                                            cwidth: Int = width, cheight: Int = height) {
    if (resourceId != 0) {
        hierarchy.setPlaceholderImage(resourceId, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setFailureImage(resourceId, ScalingUtils.ScaleType.CENTER_CROP)
    }
    hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
    // Resizing needs both sides positive; for example, 200 by 200 asks the pipeline to decode the
    // image down toward that size before display.
    if (cwidth > 0 && cheight > 0) {
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
        builder.setResizeOptions(ResizeOptions(cwidth, cheight)) //设定图片显示的ImageView尺寸
        val request = builder.build()
        controller = Fresco.newDraweeControllerBuilder()
                .setOldController(controller)
                .setImageRequest(request)
                .build()
    } else {
        setImageURI(uriString)
    }
}

/**
 * Same flow as the String overload, but all images use ScaleTypeFillCenterInside.
 */
fun SimpleDraweeView.setImageUriAndDefImage(uri: Uri, resourceId: Int = 0,
                                            cwidth: Int = width, cheight: Int = height) {
    if (resourceId != 0) {
        hierarchy.setPlaceholderImage(resourceId, ScaleTypeFillCenterInside)
        hierarchy.setFailureImage(resourceId, ScaleTypeFillCenterInside)
    }
    hierarchy.actualImageScaleType = (ScaleTypeFillCenterInside)
    if (cwidth > 0 && cheight > 0) {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        builder.setResizeOptions(ResizeOptions(cwidth, cheight)) //设定图片显示的ImageView尺寸
        val request = builder.build()
        controller = Fresco.newDraweeControllerBuilder()
                .setOldController(controller)
                .setImageRequest(request)
                .build()
    } else {
        // The null caller context is passed through to setImageURI.
        setImageURI(uri, null)
    }
}

// 加载gif图 需要提供一个尺寸,否则gif无法自适应高度
fun SimpleDraweeView.setGifImage(uriString: String, resourceId: Int = R.color.color_eeeeee
                                 , progress: Boolean = true, width: Int = 0) {
    // The progress wheel follows the same empty-string rule as setImageUriAndDefImage; the default
    // placeholder and failure image is R.color.color_eeeeee.
    if (progress) {
        if (uriString.isNotEmpty()) {
            val drawable = ProgressWheelDrawable(this)
            hierarchy.setProgressBarImage(drawable)
        } else {
            hierarchy.setProgressBarImage(R.color.transparent)
        }
    }
    if (resourceId != 0) {
        hierarchy.setPlaceholderImage(resourceId, ScaleTypeFillCenterInside)
        hierarchy.setFailureImage(resourceId, ScaleTypeFillCenterInside)
    }
    hierarchy.actualImageScaleType = (ScaleTypeFillCenterInside)
    val builder: PipelineDraweeControllerBuilder
    // Auto-play starts the GIF as soon as it has loaded.
    builder = Fresco.newDraweeControllerBuilder()
            .setUri(uriString).setOldController(controller).setAutoPlayAnimations(true)

    // Here width is the parameter, not the view's width. When it is positive, each intermediate
    // and final image resizes the view's height to keep the image's aspect ratio; for example,
    // width 300 and a 200 by 100 image give a ratio of 0.5 and a height of 150. Only the height is
    // changed.
    if (width > 0) {
        builder.setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                if (imageInfo != null) {
                    val widthRatio = imageInfo.height.toFloat() / imageInfo.width
                    val realHeight = width * widthRatio
                    this@setGifImage.layoutParams.height = realHeight.toInt()
                    this@setGifImage.requestLayout()
                }
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
                super.onIntermediateImageSet(id, imageInfo)
                if (imageInfo != null) {
                    val widthRatio = imageInfo.height.toFloat() / imageInfo.width
                    val realHeight = width * widthRatio
                    this@setGifImage.layoutParams.height = realHeight.toInt()
                    this@setGifImage.requestLayout()
                }
            }
        })
    }

    controller = builder.build()
}

/**
 * Fetches the decoded image from the pipeline and sets it as a plain bitmap, without a drawee
 * controller.
 */
fun ImageView.setImageUriByFresco(uri: Uri) {
    val request = ImageRequest.fromUri(uri)
    val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
    // Callbacks run on the UI thread through UiThreadImmediateExecutorService, so a copy of the
    // bitmap can be set directly; the pooled original is recycled after the callback returns.
    dataSource.subscribe(object : BaseBitmapDataSubscriber() {
        override fun onNewResultImpl(bitmap: Bitmap?) {
            // A null bitmap clears the image; a bitmap with no config is copied as ARGB_8888.
            setImageBitmap(bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
        }

        // Failures are ignored, so the view keeps whatever image it already had.
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
        }
    }, UiThreadImmediateExecutorService.getInstance())
}
