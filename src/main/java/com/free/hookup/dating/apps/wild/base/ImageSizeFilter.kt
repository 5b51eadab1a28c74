/*
 * Rejects picked PNG, GIF, JPEG or WEBP images that are too small in pixels or too large in bytes,
 * returning a cause with a formatted message, or null to accept the item.
 */
package com.free.hookup.dating.apps.wild.base

import android.content.Context
import com.free.hookup.dating.apps.wild.R
import com.quavimex.base.photo.MimeType
import com.quavimex.base.photo.filter.Filter
import com.quavimex.base.photo.internal.entity.IncapableCause
import com.quavimex.base.photo.internal.entity.Item
import com.quavimex.base.photo.utils.PhotoMetadataUtils

class ImageSizeFilter(
    private val mMinWidth: Int = 200,
    private val mMinHeight: Int = 200,
    private val mMaxSize: Int = 50 * 1024 * 1024
) : Filter() {

    override fun constraintTypes(): Set<MimeType> {
        return setOf(MimeType.PNG, MimeType.GIF, MimeType.JPEG, MimeType.WEBP)
    }

    /**
     * With the defaults, a 180x300 image fails on width and gets a cause, and a 400x400 image of
     * 60 MB fails because 60 MB exceeds 50 MB; item.uri must be non-null here or the !! throws.
     */
    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) {
            return null
        }
        val size =
            PhotoMetadataUtils.getBitmapBound(context.contentResolver, item.uri!!)
        return if (size.x < mMinWidth || size.y < mMinHeight || item.size > mMaxSize) {
            IncapableCause(
                context.getString(
                    R.string.error_image,
                    mMinWidth,
                    PhotoMetadataUtils.getSizeInMB(mMaxSize).toString()
                )
            )
        } else {
            null
        }
    }
}
