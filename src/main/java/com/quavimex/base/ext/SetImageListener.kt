/*
 * Fresco controller listener that switches a PhotoDraweeView's drawee matrix off when an
 * intermediate or final image fails and back on when one is set, then passes that image's width
 * and height to the view's update. Each callback casts the held view to PhotoDraweeView, and
 * setImageEx only creates this listener for views of that type.
 */
package com.quavimex.base.ext

import android.graphics.drawable.Animatable
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import me.relex.photodraweeview.PhotoDraweeView

class SetImageListener(private val view: SimpleDraweeView) : BaseControllerListener<ImageInfo>() {

    override fun onFailure(id: String?, throwable: Throwable?) {
        super.onFailure(id, throwable)
        (view as PhotoDraweeView).setEnableDraweeMatrix(false)
    }

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, imageInfo, animatable)
        (view as PhotoDraweeView).setEnableDraweeMatrix(true)
        // When imageInfo is null, the matrix is still enabled but update is skipped.
        imageInfo?.let {
            view.update(imageInfo.width, imageInfo.height)
        }
    }

    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
        super.onIntermediateImageFailed(id, throwable)
        (view as PhotoDraweeView).setEnableDraweeMatrix(false)
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
        super.onIntermediateImageSet(id, imageInfo)
        (view as PhotoDraweeView).setEnableDraweeMatrix(true)
        imageInfo?.let {
            view.update(imageInfo.width, imageInfo.height)
        }
    }
}
