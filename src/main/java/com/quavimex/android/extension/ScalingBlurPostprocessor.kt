/*
 * Turns each decoded Fresco image into a smaller blurred copy: the source is drawn scaled down
 * into a new bitmap, that bitmap is blurred in place, and a reference to it is returned. The cache
 * key spells out all three settings, so differently set blurs of one image are cached apart.
 */
package com.quavimex.android.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.nativecode.NativeBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor

/**
 * Blurs a decoded image for SimpleDraweeView.setBlurImage: scales it down by [scaleRatio] (a
 * cheaper and stronger blur), then runs Fresco's box blur [iterations] times with [blurRadius].
 */
class ScalingBlurPostprocessor(
    private val iterations: Int,
    private val blurRadius: Int,
    private val scaleRatio: Int
) : BasePostprocessor() {

    /**
     * Bitmap filtering smooths the source as it is drawn smaller.
     */
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun process(
        sourceBitmap: Bitmap,
        bitmapFactory: PlatformBitmapFactory
    ): CloseableReference<Bitmap> {
        // A ratio of zero or less counts as 1, so nothing is divided by zero; each side is kept at
        // least 1 px, e.g. a 3x5 image with ratio 4 gives 1x1, not 0x1.
        val ratio = scaleRatio.coerceAtLeast(1)
        val ref = bitmapFactory.createBitmap(
            (sourceBitmap.width / ratio).coerceAtLeast(1),
            (sourceBitmap.height / ratio).coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        try {
            val dest = ref.get()
            Canvas(dest).drawBitmap(
                sourceBitmap, null, Rect(0, 0, dest.width, dest.height), paint
            )
            NativeBlurFilter.iterativeBoxBlur(dest, iterations, blurRadius)
            // The caller gets a clone, and the finally closes this method's own reference, so the
            // bitmap lives as long as the returned reference.
            return CloseableReference.cloneOrNull(ref)!!
        } finally {
            CloseableReference.closeSafely(ref)
        }
    }

    override fun getName(): String = "ScalingBlurPostprocessor"

    /**
     * For example iterations 3, radius 10, scale 4 give "i3;r10;s4", so changing any setting
     * misses the earlier cached result.
     */
    override fun getPostprocessorCacheKey(): CacheKey =
        SimpleCacheKey("i$iterations;r$blurRadius;s$scaleRatio")
}
