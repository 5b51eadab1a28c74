// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection; not served; no face model here).
// The rule: look at the centre of the frame (the middle half of its width and height) and find one face
// there when that part is neither blank nor flat, i.e. its brightness has a mean between 24 and 232 and a
// standard deviation of at least 16 (out of 255); otherwise no face. The found face is the centred square
// of half the upright frame's shorter side; its landmarks sit at fixed places in that square: eyes at 38%
// of its height (30% and 70% across), mouth corners at 75% (35% and 65%). The work is done in process()
// on the calling thread; the task's listeners run as usual.
package com.google.mlkit.vision.face

import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import kotlin.math.sqrt

class FaceDetector internal constructor() : Closeable {
    @Volatile
    private var closed = false

    fun process(image: InputImage): Task<MutableList<Face>> {
        if (closed) return Tasks.forException(IllegalStateException("The detector is closed"))
        return Tasks.forResult(if (centreLooksLikeAFace(image)) mutableListOf(faceOf(image)) else mutableListOf())
    }

    override fun close() {
        closed = true
    }

    private fun centreLooksLikeAFace(image: InputImage): Boolean {
        val left = image.width / 4
        val top = image.height / 4
        val w = image.width / 2
        val h = image.height / 2
        if (w == 0 || h == 0) return false
        val stepX = maxOf(1, w / SAMPLES)
        val stepY = maxOf(1, h / SAMPLES)
        var n = 0
        var sum = 0.0
        var squares = 0.0
        for (y in top until top + h step stepY) {
            for (x in left until left + w step stepX) {
                val v = image.lumaAt(x, y).toDouble()
                sum += v
                squares += v * v
                n++
            }
        }
        val mean = sum / n
        val deviation = sqrt(maxOf(0.0, squares / n - mean * mean))
        return mean in MIN_MEAN..MAX_MEAN && deviation >= MIN_DEVIATION
    }

    private fun faceOf(image: InputImage): Face {
        val turned = image.rotationDegrees == 90 || image.rotationDegrees == 270
        val width = if (turned) image.height else image.width
        val height = if (turned) image.width else image.height
        val side = minOf(width, height) / 2f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        fun at(type: Int, across: Float, down: Float) = FaceLandmark(type, PointF(left + across * side, top + down * side))
        val box = Rect(left.toInt(), top.toInt(), (left + side).toInt(), (top + side).toInt())
        return Face(
            box,
            listOf(
                at(FaceLandmark.LEFT_EYE, 0.70f, 0.38f),
                at(FaceLandmark.RIGHT_EYE, 0.30f, 0.38f),
                at(FaceLandmark.MOUTH_LEFT, 0.65f, 0.75f),
                at(FaceLandmark.MOUTH_RIGHT, 0.35f, 0.75f),
            ),
        )
    }

    private companion object {
        const val SAMPLES = 64
        const val MIN_MEAN = 24.0
        const val MAX_MEAN = 232.0
        const val MIN_DEVIATION = 16.0
    }
}
