// Stand-in for ML Kit's Face (com.google.mlkit:face-detection; not served): a face found by the stand-in
// detector, with its box and landmarks in upright image coordinates.
package com.google.mlkit.vision.face

import android.graphics.Rect

class Face internal constructor(private val boundingBox: Rect, private val landmarks: List<FaceLandmark>) {
    fun getLandmark(landmarkType: Int): FaceLandmark? = landmarks.firstOrNull { it.landmarkType == landmarkType }

    override fun toString() = "Face(boundingBox=$boundingBox, landmarks=$landmarks)"
}
