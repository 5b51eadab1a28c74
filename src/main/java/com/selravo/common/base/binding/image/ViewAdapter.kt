/*
 * Data binding adapters for ImageView: tinting with a single color, a Glide load with optional
 * placeholder and error images, and a Uri loaded through the loadImage extension.
 */
package com.selravo.common.base.binding.image

import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.selravo.common.imageloader.glide.GlideApp
import com.selravo.common.imageloader.loadImage
import kotlin.jvm.JvmStatic

object ViewAdapter {

    /**
     * 设置图片的tint颜色
     */
    @JvmStatic
    @BindingAdapter("tintColor")
    fun setTintColor(view: ImageView, color: Int) {
        // valueOf builds a list with one color, so the tint is the same in every view state.
        view.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter(
            "bindImage",
            "placeholder",
            "placeholderId",
            "error",
            "errorId",
            "showLoading",
            requireAll = false
    )
    fun bindImage(
            view: ImageView,
            url: Any?,
            placeholder: Drawable?,
            placeholderId: Int,
            error: Drawable?,
            errorId: Int,
            showLoading: Boolean
    ) {
        var request = GlideApp.with(view)
                .load(url)

        // A Drawable wins over a resource id, and an id of 0 means none, because requireAll =
        // false passes 0 for an unset Int attribute.
        request = if (placeholder != null) {
            request.placeholder(placeholder)
        } else if (placeholderId != 0) {
            request.placeholder(placeholderId)
        } else {
            request
        }

        request = if (error != null) {
            request.error(error)
        } else if (errorId != 0) {
            request.error(errorId)
        } else {
            request
        }

        // into starts the load and replaces any Glide request already bound to this view.
        request.into(view)
    }

    @JvmStatic
    @BindingAdapter("bindGifImage")
    fun bindGIFImage(view: ImageView, url: Uri?) {
        view.loadImage(url)
    }

}
