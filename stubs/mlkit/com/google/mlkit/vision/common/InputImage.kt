// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common; ML Kit is not served): a camera frame
// for the stand-in face detector, which reads only its brightness (luma) plane. Byte arrays must be NV21,
// YV12 or YUV_420_888 (luma first, width x height bytes); a media Image gives its first plane.
// rotationDegrees turns the frame upright (0, 90, 180 or 270).
package com.google.mlkit.vision.common

import android.graphics.ImageFormat
import android.media.Image

class InputImage private constructor(
    internal val width: Int,
    internal val height: Int,
    internal val rotationDegrees: Int,
    private val luma: (x: Int, y: Int) -> Int,
) {
    /** Brightness 0..255 of the stored (not rotated) pixel at [x], [y]. */
    internal fun lumaAt(x: Int, y: Int): Int = luma(x, y)

    companion object {
        @JvmStatic
        fun fromByteArray(byteArray: ByteArray, width: Int, height: Int, rotationDegrees: Int, format: Int): InputImage {
            require(format == ImageFormat.NV21 || format == ImageFormat.YV12 || format == ImageFormat.YUV_420_888) {
                "Only NV21, YV12 and YUV_420_888 byte arrays are supported, not format $format"
            }
            require(byteArray.size >= width * height) { "The byte array is smaller than $width x $height" }
            checkRotation(rotationDegrees)
            val bytes = byteArray.copyOf(width * height)
            return InputImage(width, height, rotationDegrees) { x, y -> bytes[y * width + x].toInt() and 0xFF }
        }

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            checkRotation(rotationDegrees)
            val plane = image.planes[0]
            val buffer = plane.buffer
            val rowStride = plane.rowStride
            val pixelStride = plane.pixelStride
            val width = image.width
            val height = image.height
            val bytes = ByteArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    bytes[y * width + x] = buffer.get(y * rowStride + x * pixelStride)
                }
            }
            return InputImage(width, height, rotationDegrees) { x, y -> bytes[y * width + x].toInt() and 0xFF }
        }

        private fun checkRotation(rotationDegrees: Int) =
            require(rotationDegrees in setOf(0, 90, 180, 270)) { "Invalid rotation $rotationDegrees" }
    }
}
