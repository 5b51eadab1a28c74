/*
 * Shows an image from a Uri in a Fresco drawee view. The thumbnail loaders and loadImage share one
 * shape: they optionally install a placeholder, then either build a controller around a
 * downsampled ImageRequest or hand the Uri straight to the view. PhotoDraweeView targets get their
 * own listener or setter in both paths. loadGifImage always builds a controller with autoplay on.
 */
package com.quavimex.base.photo.engine.impl

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.quavimex.base.ext.SetGifImageFallbackListener
import com.quavimex.base.ext.SetGifImageStartListener
import com.quavimex.base.ext.SetImageExListener
import com.quavimex.base.photo.engine.ImageEngine

import me.relex.photodraweeview.PhotoDraweeView

/**
 * Loads a [Uri] into a [SimpleDraweeView] with [Fresco].
 */
class FrescoEngine: ImageEngine<SimpleDraweeView> {

    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        targetView: SimpleDraweeView,
        uri: Uri
    ) {
        // A Uri whose path is null or empty never gets a resized request; it goes to the view's
        // own setter in the else branch.
        val isNull: Boolean = uri.path.isNullOrEmpty()
        // One drawable serves as both placeholder and failure image, centre-cropped; a null
        // placeholder leaves the hierarchy unchanged.
        placeholder?.let {
            targetView.hierarchy.setPlaceholderImage(it, ScalingUtils.ScaleType.CENTER_CROP)
            targetView.hierarchy.setFailureImage(it, ScalingUtils.ScaleType.CENTER_CROP)
        }
        // A resize of 0 or -1 falls to the else branch, so the image loads unresized, but the
        // placeholder set above still applies.
        if (resize > 0 && resize > 0 && !isNull){
            val listener: SetImageExListener? = if(targetView is PhotoDraweeView) SetImageExListener(targetView) else null
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            // This is a square bound: resize = 300 asks Fresco to decode toward 300x300.
            requestBuilder.setResizeOptions(ResizeOptions(resize, resize))
            val request = requestBuilder.build()
            // Passing the view's current controller lets Fresco reuse it rather than build a fresh
            // one.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(targetView.controller)
                .setCallerContext(context)
                .setControllerListener(listener)
                .setImageRequest(request)
                .build()
            targetView.controller = controller
        }else {
            // In the fallback, PhotoDraweeView uses setPhotoUri, and other views use setImageURI
            // with the context as caller context.
            if(targetView is PhotoDraweeView){
                targetView.setPhotoUri(uri, context)
            }else {
                targetView.setImageURI(uri, context)
            }
        }

    }

    /**
     * These are the same steps as loadThumbnail; the controller is built without
     * setAutoPlayAnimations.
     */
    override fun loadGifThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable?,
        targetView: SimpleDraweeView,
        uri: Uri
    ) {
        val isNull: Boolean = uri.path.isNullOrEmpty()
        placeholder?.let {
            targetView.hierarchy.setPlaceholderImage(it, ScalingUtils.ScaleType.CENTER_CROP)
            targetView.hierarchy.setFailureImage(it, ScalingUtils.ScaleType.CENTER_CROP)
        }
        if (resize > 0 && resize > 0 && !isNull){
            val listener: SetImageExListener? = if(targetView is PhotoDraweeView) SetImageExListener(targetView) else null
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            requestBuilder.setResizeOptions(ResizeOptions(resize, resize))
            val request = requestBuilder.build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(targetView.controller)
                .setCallerContext(context)
                .setControllerListener(listener)
                .setImageRequest(request)
                .build()
            targetView.controller = controller
        }else {
            if(targetView is PhotoDraweeView){
                targetView.setPhotoUri(uri, context)
            }else {
                targetView.setImageURI(uri, context)
            }
        }
    }

    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        targetView: SimpleDraweeView,
        uri: Uri
    ) {
        val isNull: Boolean = uri.path.isNullOrEmpty()
        // Both sizes must be positive: resizeX = 200 with resizeY = 0 takes the plain setter
        // unresized.
        if (resizeX > 0 && resizeY > 0 && !isNull) {
            val listener: SetImageExListener? = if(targetView is PhotoDraweeView) SetImageExListener(targetView) else null
            val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
            requestBuilder.setResizeOptions(ResizeOptions(resizeX, resizeY))
            val request = requestBuilder.build()
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(targetView.controller)
                .setCallerContext(context)
                .setControllerListener(listener)
                .setImageRequest(request)
                .build()
            targetView.controller = controller
        } else {
            if(targetView is PhotoDraweeView){
                targetView.setPhotoUri(uri, context)
            }else {
                targetView.setImageURI(uri, context)
            }
        }
    }

    override fun loadGifImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        targetView: SimpleDraweeView,
        uri: Uri
    ) {
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Resizing is optional here, but the controller path is taken for every input, including
        // an empty path.
        if (resizeX > 0 && resizeY > 0) {
            requestBuilder.setResizeOptions(ResizeOptions(resizeX, resizeY))
        }
        val request = requestBuilder.build()
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setCallerContext(context)
            .setOldController(targetView.controller)
            .setAutoPlayAnimations(true)
        // A PhotoDraweeView takes precedence; otherwise a listener is attached only when resizeX
        // is positive, so resizeX = 0 on a plain view leaves no listener.
        if (targetView is PhotoDraweeView) {
            controllerBuilder.setControllerListener(SetGifImageStartListener(targetView))
        } else if (resizeX > 0) {
            controllerBuilder.setControllerListener(SetGifImageFallbackListener(targetView))
        }
        val controller = controllerBuilder.build()
        targetView.controller = controller
    }

    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
