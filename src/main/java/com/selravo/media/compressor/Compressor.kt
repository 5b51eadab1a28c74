package com.selravo.media.compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.selravo.media.utils.Logger
import com.selravo.media.utils.MediaCacheFiles
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Longest side of a compressed photo. Larger photos are first decoded with a power-of-two sample
 * size, then scaled down to this.
 */
private const val MAX_SIDE = 1920

/**
 * JPEG quality of the output, as the older photo module's compressor used.
 */
private const val QUALITY = 75

/**
 * Compresses the photo at uri (a content or file uri) into a new JPEG in the media cache
 * (MediaCacheFiles): turned upright by its EXIF orientation, longest side at most 1920 px. Runs on
 * the IO dispatcher. Returns the new file, or null when the photo can't be read or written.
 */
suspend fun Context.compress(uri: Uri): File? = withContext(Dispatchers.IO) {
    val resolver = contentResolver
    try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            Logger.w("compress: $uri is no readable image")
            return@withContext null
        }

        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val decoded = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return@withContext null

        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } ?: ExifInterface.ORIENTATION_NORMAL

        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }
        }
        val longest = maxOf(decoded.width, decoded.height)
        if (longest > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longest
            matrix.postScale(scale, scale)
        }
        val output = if (matrix.isIdentity) {
            decoded
        } else {
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        }

        val file = MediaCacheFiles.newImageFile()
        val written = FileOutputStream(file).use {
            output.compress(Bitmap.CompressFormat.JPEG, QUALITY, it)
        }
        if (output !== decoded) output.recycle()
        decoded.recycle()
        if (written) file else {
            file.delete()
            null
        }
    } catch (e: Exception) {
        Logger.e("compress: $uri failed: $e")
        null
    } catch (e: OutOfMemoryError) {
        Logger.e("compress: $uri is too large: $e")
        null
    }
}
