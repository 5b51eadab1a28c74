package com.selravo.media.crop.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * A photo decoded for the crop view; bitmap is null when the photo could not be read.
 */
class ResizedBitmap(val bitmap: Bitmap?)

object BitmapUtils {

    /**
     * Longest side of the bitmap handed to the crop view.
     */
    private const val MAX_SIDE = 2048

    /**
     * Decodes the photo at uri on the IO dispatcher, sampled down so that its longest side is at
     * most 2048 px and turned upright by its EXIF orientation; emits it once.
     */
    fun resize(uri: Uri, context: Context): Flow<ResizedBitmap> = flow {
        emit(ResizedBitmap(decode(uri, context.applicationContext)))
    }.flowOn(Dispatchers.IO)

    /**
     * Writes bitmap as a JPEG (quality 90) to file and returns file.
     */
    fun saveBitmap(bitmap: Bitmap, file: File): File {
        file.parentFile?.mkdirs()
        val ok = FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        if (!ok) throw IOException("Writing $file failed")
        return file
    }

    private fun decode(uri: Uri, context: Context): Bitmap? {
        val resolver = context.contentResolver
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: return null
            val degrees = resolver.openInputStream(uri)?.use {
                ExifInterface(it).rotationDegrees
            } ?: 0
            if (degrees == 0) {
                bitmap
            } else {
                val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true).also {
                    if (it !== bitmap) bitmap.recycle()
                }
            }
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
