package com.selravo.common.imageloader.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * 高斯模糊
 *
 * The image is first scaled down by [sampling] (a sampling of 4 blurs a quarter-size copy, which
 * is faster and blurs more), then blurred with three box-blur passes of [radius] pixels, which
 * comes close to a Gaussian blur. The result keeps the reduced size; the view scales it up.
 */
class BlurTransformation(
    private val radius: Int = DEFAULT_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING
) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val sampling = sampling.coerceAtLeast(1)
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.density = toTransform.density
        val canvas = Canvas(bitmap)
        canvas.scale(width.toFloat() / toTransform.width, height.toFloat() / toTransform.height)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        canvas.setBitmap(null)
        if (radius > 0) {
            blur(bitmap, radius)
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(Charset.forName("UTF-8")))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun toString(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"

    companion object {
        private const val ID = "com.selravo.common.imageloader.glide.BlurTransformation.1"
        private const val DEFAULT_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1

        /**
         * Blurs the bitmap in place: three horizontal and vertical box-blur passes.
         */
        fun blur(bitmap: Bitmap, radius: Int) {
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            val buffer = IntArray(w * h)
            val r = radius.coerceAtMost(maxOf(w, h))
            repeat(3) {
                boxBlur(pixels, buffer, w, h, r, horizontal = true)
                boxBlur(buffer, pixels, w, h, r, horizontal = false)
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        /**
         * One pass along rows (or columns): each output pixel is the mean of the 2r+1 pixels
         * around it, with the edge pixels repeated past the border.
         */
        private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) h else w
            val length = if (horizontal) w else h
            val window = 2 * r + 1
            for (line in 0 until lines) {
                val start = if (horizontal) line * w else line
                val step = if (horizontal) 1 else w
                var a = 0
                var red = 0
                var green = 0
                var blue = 0
                for (i in -r..r) {
                    val c = src[start + i.coerceIn(0, length - 1) * step]
                    a += c ushr 24
                    red += (c shr 16) and 0xFF
                    green += (c shr 8) and 0xFF
                    blue += c and 0xFF
                }
                for (i in 0 until length) {
                    dst[start + i * step] = ((a / window) shl 24) or ((red / window) shl 16) or
                            ((green / window) shl 8) or (blue / window)
                    val out = src[start + (i - r).coerceIn(0, length - 1) * step]
                    val inc = src[start + (i + r + 1).coerceIn(0, length - 1) * step]
                    a += (inc ushr 24) - (out ushr 24)
                    red += ((inc shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                    green += ((inc shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                    blue += (inc and 0xFF) - (out and 0xFF)
                }
            }
        }
    }
}
